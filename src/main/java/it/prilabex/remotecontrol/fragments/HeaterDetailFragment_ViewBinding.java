/*
 * Connects six view fields of a HeaterDetailFragment to views found under the given root view, and
 * unbind() nulls the same six fields. The binding is built on the main thread once the layout
 * exists. It can be unbound only once.
 */
package it.prilabex.remotecontrol.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.widgets.HeaterHeaderLayout;
import it.prilabex.remotecontrol.widgets.PresentedHeaterDetailView;

/**
 * Binds HeaterDetailFragment's fields to the views of its layout. unbind() clears them.
 */
public class HeaterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which is also how a second unbind is detected.
   */
  private HeaterDetailFragment target;

  @UiThread
  public HeaterDetailFragment_ViewBinding(HeaterDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type, naming
    // the quoted field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.heater_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.heater_collapsing, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.heater_coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.heater_appbar, "field 'appbar'", AppBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.heater_status_grid, "field 'list'", PresentedHeaterDetailView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.heater_header, "field 'header'", HeaterHeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaterDetailFragment target = this.target;
    // A second call fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fields lets the old views be collected while the fragment itself lives on.
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.coordinator = null;
    target.appbar = null;
    target.list = null;
    target.header = null;
  }
}
