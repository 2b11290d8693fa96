/*
 * Fills MainActivity's drawer, revealing dialog and navigation view fields from the views under
 * the window's decor view, and clears them again in unbind(). unbind() may run only once for each
 * binding.
 */
package it.prilabex.remotecontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.widgets.RevealingDialog;

/**
 * Binds MainActivity's fields to the views of its content. unbind() clears them.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, throws an exception naming the field, so the
    // layout must contain all three views.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mRevealingDialog = Utils.findRequiredViewAsType(source, R.id.revealing_dialog, "field 'mRevealingDialog'", RevealingDialog.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind() throw.
    this.target = null;

    target.mDrawer = null;
    target.mRevealingDialog = null;
    target.navigationView = null;
  }
}
