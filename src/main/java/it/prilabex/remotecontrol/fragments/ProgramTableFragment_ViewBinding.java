/*
 * Connects five view fields of a ProgramTableFragment to views under the given root, and unbind()
 * nulls the same fields. The binding is built on the main thread and can be unbound once.
 */
package it.prilabex.remotecontrol.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.widgets.HideableFab;
import it.prilabex.remotecontrol.widgets.PresentedProgramTableView;

/**
 * Binds ProgramTableFragment's fields to the views of its layout. unbind() clears them.
 */
public class ProgramTableFragment_ViewBinding implements Unbinder {
  private ProgramTableFragment target;

  @UiThread
  public ProgramTableFragment_ViewBinding(ProgramTableFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at binding time, naming the field.
    target.list = Utils.findRequiredViewAsType(source, R.id.program_table_list, "field 'list'", PresentedProgramTableView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.program_table_toolbar, "field 'toolbar'", Toolbar.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.program_table_add_program, "field 'fab'", HideableFab.class);
    // root and progressView are found without a cast, so a view of any type with these ids fits.
    target.root = Utils.findRequiredView(source, R.id.program_table_root, "field 'root'");
    target.progressView = Utils.findRequiredView(source, R.id.program_table_post_progress, "field 'progressView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramTableFragment target = this.target;
    // Unbinding twice throws rather than going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.toolbar = null;
    target.fab = null;
    target.root = null;
    target.progressView = null;
  }
}
