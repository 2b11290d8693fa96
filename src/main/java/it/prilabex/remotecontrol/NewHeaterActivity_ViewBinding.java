/*
 * Connects NewHeaterActivity's wizard views (pager, stepper, both buttons, toolbar, root and
 * progress bar) to its fields. When only the activity is given, it searches from the window's
 * decor view. unbind() clears all eight fields and rejects a second call.
 */
package it.prilabex.remotecontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.badoualy.stepperindicator.StepperIndicator;

/**
 * Binds NewHeaterActivity's fields to the views of its content. unbind() clears them.
 */
public class NewHeaterActivity_ViewBinding implements Unbinder {
  private NewHeaterActivity target;

  @UiThread
  public NewHeaterActivity_ViewBinding(NewHeaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHeaterActivity_ViewBinding(NewHeaterActivity target, View source) {
    this.target = target;

    // buttonBar and root are bound as plain View with no type check; every other field must match
    // its view's type, or binding throws naming the field.
    target.buttonBar = Utils.findRequiredView(source, R.id.new_heater_button_bar, "field 'buttonBar'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.new_heater_pager, "field 'pager'", ViewPager.class);
    target.stepper = Utils.findRequiredViewAsType(source, R.id.new_heater_stepper_indicator, "field 'stepper'", StepperIndicator.class);
    target.leftButton = Utils.findRequiredViewAsType(source, R.id.new_heater_left_button, "field 'leftButton'", Button.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.new_heater_right_button, "field 'rightButton'", Button.class);
    // This toolbar is looked up under activity_toolbar, not under the toolbar id that
    // HeaterInfoActivity's binding uses.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_toolbar, "field 'toolbar'", Toolbar.class);
    target.root = Utils.findRequiredView(source, R.id.new_heater_root, "field 'root'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.new_heater_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHeaterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind() into an IllegalStateException.
    this.target = null;

    target.buttonBar = null;
    target.pager = null;
    target.stepper = null;
    target.leftButton = null;
    target.rightButton = null;
    target.toolbar = null;
    target.root = null;
    target.progressBar = null;
  }
}
