/*
 * Butter Knife binding for NewHeaterSingleSpinnerPage: a description and a title TextView and a
 * LoadingSpinner are found by id under a source view into the page's fields, and unbind clears the
 * three again. A missing id or wrong view class throws at construction.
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
 * Binds NewHeaterSingleSpinnerPage's fields to the views inflated into it. unbind() clears them.
 */
public class NewHeaterSingleSpinnerPage_ViewBinding implements Unbinder {
  private NewHeaterSingleSpinnerPage target;

  @UiThread
  public NewHeaterSingleSpinnerPage_ViewBinding(NewHeaterSingleSpinnerPage target) {
    this(target, target);
  }

  @UiThread
  public NewHeaterSingleSpinnerPage_ViewBinding(NewHeaterSingleSpinnerPage target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.new_heater_page_description, "field 'description'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.new_heater_page_title, "field 'title'", TextView.class);
    // The class check is against the raw LoadingSpinner type, so its adapter type parameter is not
    // checked here.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.new_heater_page_spinner, "field 'spinner'", LoadingSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHeaterSingleSpinnerPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.title = null;
    target.spinner = null;
  }
}
