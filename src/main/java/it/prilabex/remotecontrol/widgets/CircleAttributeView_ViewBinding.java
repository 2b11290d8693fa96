/*
 * Butter Knife binding for CircleAttributeView: the constructor finds seven views by id under a
 * source view and assigns them to the view's package-visible fields, and unbind nulls the same
 * seven fields. Each lookup is required, so a missing id or a view of another class throws at
 * once, naming the field.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds CircleAttributeView's fields to the views inflated into it. unbind() clears them.
 */
public class CircleAttributeView_ViewBinding implements Unbinder {
  private CircleAttributeView target;

  @UiThread
  public CircleAttributeView_ViewBinding(CircleAttributeView target) {
    // The view is both target and search root, so its layout must already be inflated into it when
    // this runs.
    this(target, target);
  }

  @UiThread
  public CircleAttributeView_ViewBinding(CircleAttributeView target, View source) {
    this.target = target;

    // Looked up as a plain View, with no class check, under the id container1.
    target.container = Utils.findRequiredView(source, R.id.container1, "field 'container'");
    target.mainText = Utils.findRequiredViewAsType(source, R.id.attr_main_value, "field 'mainText'", TextView.class);
    target.targetText = Utils.findRequiredViewAsType(source, R.id.attr_target_value, "field 'targetText'", TextView.class);
    target.specialState = Utils.findRequiredViewAsType(source, R.id.attr_special_state, "field 'specialState'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.attr_main_icon, "field 'icon'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.attr_progress, "field 'progress'", CircularProgressView.class);
    target.impression = Utils.findRequiredViewAsType(source, R.id.attr_confirmation_impression, "field 'impression'", ConfirmationImpression.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleAttributeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.container = null;
    target.mainText = null;
    target.targetText = null;
    target.specialState = null;
    target.icon = null;
    target.progress = null;
    target.impression = null;
  }
}
