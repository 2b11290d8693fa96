/*
 * Butter Knife binding for MinMaxCurSliderSelectorView: three SeekBars and three TextViews, a min,
 * max and cur of each, are found by id under a source view and stored in the view's fields; unbind
 * clears all six. Any missing or mistyped view throws while binding, with the field name in the
 * message.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds MinMaxCurSliderSelectorView's fields to the views inflated into it. unbind() clears them.
 */
public class MinMaxCurSliderSelectorView_ViewBinding implements Unbinder {
  private MinMaxCurSliderSelectorView target;

  @UiThread
  public MinMaxCurSliderSelectorView_ViewBinding(MinMaxCurSliderSelectorView target) {
    // The view searches itself, so its layout must be inflated into it first.
    this(target, target);
  }

  @UiThread
  public MinMaxCurSliderSelectorView_ViewBinding(MinMaxCurSliderSelectorView target, View source) {
    this.target = target;

    target.minSeeker = Utils.findRequiredViewAsType(source, R.id.slider_selector_min_seeker, "field 'minSeeker'", SeekBar.class);
    target.maxSeeker = Utils.findRequiredViewAsType(source, R.id.slider_selector_max_seeker, "field 'maxSeeker'", SeekBar.class);
    target.curSeeker = Utils.findRequiredViewAsType(source, R.id.slider_selector_cur_seeker, "field 'curSeeker'", SeekBar.class);
    target.minText = Utils.findRequiredViewAsType(source, R.id.slider_selector_min_text, "field 'minText'", TextView.class);
    target.maxText = Utils.findRequiredViewAsType(source, R.id.slider_selector_max_text, "field 'maxText'", TextView.class);
    target.curText = Utils.findRequiredViewAsType(source, R.id.slider_selector_cur_text, "field 'curText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinMaxCurSliderSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields turns a second unbind into an IllegalStateException.
    this.target = null;

    target.minSeeker = null;
    target.maxSeeker = null;
    target.curSeeker = null;
    target.minText = null;
    target.maxText = null;
    target.curText = null;
  }
}
