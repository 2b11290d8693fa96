/*
 * Looks up each view of HeaterInfoActivity's layout by id and writes it straight into the
 * activity's fields, so the activity can use them once binding is done. unbind() reverses this by
 * clearing every field it set. The one-argument constructor searches the whole window from its
 * decor view, so the toolbar and coordinator are found along with the content. A binding serves
 * one target: after unbind() it holds none, and a second unbind() throws.
 */
package it.prilabex.remotecontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds HeaterInfoActivity's fields to the views of its content. unbind() clears them.
 */
public class HeaterInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind() relies on that to reject a second call.
   */
  private HeaterInfoActivity target;

  @UiThread
  public HeaterInfoActivity_ViewBinding(HeaterInfoActivity target) {
    // The decor view is the window's root, so every id in the activity's layout is below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeaterInfoActivity_ViewBinding(HeaterInfoActivity target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must stay non-private in the activity and this
    // class must stay in its package. A missing id, or a view of another type, throws here with a
    // message naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.heaterName = Utils.findRequiredViewAsType(source, R.id.heater_info_name_value, "field 'heaterName'", TextView.class);
    target.heaterMac = Utils.findRequiredViewAsType(source, R.id.heater_info_mac_value, "field 'heaterMac'", TextView.class);
    target.heaterProductCode = Utils.findRequiredViewAsType(source, R.id.heater_info_product_code_value, "field 'heaterProductCode'", TextView.class);
    target.heaterProductName = Utils.findRequiredViewAsType(source, R.id.heater_info_product_name_value, "field 'heaterProductName'", TextView.class);
    target.heaterProductNameLabel = Utils.findRequiredViewAsType(source, R.id.heater_info_product_name_label, "field 'heaterProductNameLabel'", TextView.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaterInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.toolbar = null;
    target.heaterName = null;
    target.heaterMac = null;
    target.heaterProductCode = null;
    target.heaterProductName = null;
    target.heaterProductNameLabel = null;
    target.coordinator = null;
  }
}
