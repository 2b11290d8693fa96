/*
 * Fills SingleSliderSelectorView's seek bar, value text and minus and plus buttons from ids under
 * a root view, and nulls them on unbind. With one argument the view is its own root. The lookups
 * are required and typed, so a missing view or one of another class fails at binding time. The
 * first unbind clears the stored target, so a second call throws.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds SingleSliderSelectorView's fields to the views inflated into it. unbind() clears them.
 */
public class SingleSliderSelectorView_ViewBinding implements Unbinder {
  private SingleSliderSelectorView target;

  @UiThread
  public SingleSliderSelectorView_ViewBinding(SingleSliderSelectorView target) {
    this(target, target);
  }

  @UiThread
  public SingleSliderSelectorView_ViewBinding(SingleSliderSelectorView target, View source) {
    this.target = target;

    target.seeker = Utils.findRequiredViewAsType(source, R.id.slider_selector_seeker, "field 'seeker'", SeekBar.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.slider_selector_text, "field 'text'", TextView.class);
    target.minus = Utils.findRequiredViewAsType(source, R.id.slider_selector_button_minus, "field 'minus'", Button.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.slider_selector_button_plus, "field 'plus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSliderSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seeker = null;
    target.text = null;
    target.minus = null;
    target.plus = null;
  }
}
