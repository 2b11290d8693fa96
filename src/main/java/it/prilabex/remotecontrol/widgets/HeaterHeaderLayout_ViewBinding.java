/*
 * Butter Knife binding for HeaterHeaderLayout: seven views are looked up by id under a source view
 * into the layout's fields, three of them CircleAttributeViews, and unbind sets those seven fields
 * back to null. A missing id or a view of the wrong class throws during construction, naming the
 * field.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds HeaterHeaderLayout's fields to the views inflated into it. unbind() clears them.
 */
public class HeaterHeaderLayout_ViewBinding implements Unbinder {
  private HeaterHeaderLayout target;

  @UiThread
  public HeaterHeaderLayout_ViewBinding(HeaterHeaderLayout target) {
    // Binding the layout to itself searches its own children, so this must run after the layout's
    // content is inflated.
    this(target, target);
  }

  @UiThread
  public HeaterHeaderLayout_ViewBinding(HeaterHeaderLayout target, View source) {
    this.target = target;

    target.mainAttr = Utils.findRequiredViewAsType(source, R.id.heater_header_main_attr, "field 'mainAttr'", CircleAttributeView.class);
    target.firstAttr = Utils.findRequiredViewAsType(source, R.id.heater_header_first_attr, "field 'firstAttr'", CircleAttributeView.class);
    target.secondAttr = Utils.findRequiredViewAsType(source, R.id.heater_header_second_attr, "field 'secondAttr'", CircleAttributeView.class);
    target.lastUpdate = Utils.findRequiredViewAsType(source, R.id.heater_header_update, "field 'lastUpdate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.heater_header_title, "field 'title'", TextView.class);
    // titleProgress is kept as a plain View, found without a type check.
    target.titleProgress = Utils.findRequiredView(source, R.id.heater_header_title_progress, "field 'titleProgress'");
    target.refreshing = Utils.findRequiredViewAsType(source, R.id.heater_header_refreshing, "field 'refreshing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaterHeaderLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a repeated unbind throws IllegalStateException instead of
    // nulling the fields twice.
    this.target = null;

    target.mainAttr = null;
    target.firstAttr = null;
    target.secondAttr = null;
    target.lastUpdate = null;
    target.title = null;
    target.titleProgress = null;
    target.refreshing = null;
  }
}
