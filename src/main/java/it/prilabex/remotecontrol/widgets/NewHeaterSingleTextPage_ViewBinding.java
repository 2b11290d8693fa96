/*
 * Butter Knife binding for NewHeaterSingleTextPage: a description TextView, an EditText and a
 * title TextView are looked up by id under a source view into the page's fields, and unbind resets
 * those three to null.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds NewHeaterSingleTextPage's fields to the views inflated into it. unbind() clears them.
 */
public class NewHeaterSingleTextPage_ViewBinding implements Unbinder {
  private NewHeaterSingleTextPage target;

  @UiThread
  public NewHeaterSingleTextPage_ViewBinding(NewHeaterSingleTextPage target) {
    this(target, target);
  }

  @UiThread
  public NewHeaterSingleTextPage_ViewBinding(NewHeaterSingleTextPage target, View source) {
    this.target = target;

    // The ids new_heater_page_description and new_heater_page_title are also used by the spinner
    // page, and each is required, so both page layouts must define them.
    target.description = Utils.findRequiredViewAsType(source, R.id.new_heater_page_description, "field 'description'", TextView.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.new_heater_page_text_field, "field 'textField'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.new_heater_page_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHeaterSingleTextPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds the target null above and throws.
    this.target = null;

    target.description = null;
    target.textField = null;
    target.title = null;
  }
}
