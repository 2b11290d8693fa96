/*
 * Fills the eighteen fields of ProgramHolder from one program row. These are the root and two
 * dividers, the enabled switch, the short-days, power and temperature texts, the start and end
 * hours, the expand toggle, the days container, and seven separate day views. Only the
 * two-argument constructor exists, so the row view must be passed in as source. unbind() clears
 * the same fields and may run only once. Each lookup throws, naming its field, if the id is absent
 * or the view has the wrong type.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.widgets.DayShortView;
import it.prilabex.remotecontrol.widgets.TopAlignedTextView;

/**
 * Binds ProgramHolder's fields to the views of its row. unbind() clears them.
 */
public class ProgramHolder_ViewBinding implements Unbinder {
  private ProgramHolder target;

  @UiThread
  public ProgramHolder_ViewBinding(ProgramHolder target, View source) {
    this.target = target;

    // root, dividerPrimary and divider are bound as plain View, so any view type is accepted under
    // those ids.
    target.root = Utils.findRequiredView(source, R.id.program_root, "field 'root'");
    target.dividerPrimary = Utils.findRequiredView(source, R.id.divider_primary, "field 'dividerPrimary'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The switch must be a SwitchCompat; a platform Switch under this id fails the type check.
    target.programEnabled = Utils.findRequiredViewAsType(source, R.id.program_enabled, "field 'programEnabled'", SwitchCompat.class);
    target.programShortDays = Utils.findRequiredViewAsType(source, R.id.program_short_days, "field 'programShortDays'", TextView.class);
    target.programPower = Utils.findRequiredViewAsType(source, R.id.program_power, "field 'programPower'", TextView.class);
    // programTemp is the app's TopAlignedTextView, not a plain TextView.
    target.programTemp = Utils.findRequiredViewAsType(source, R.id.program_temp, "field 'programTemp'", TopAlignedTextView.class);
    target.programStartHour = Utils.findRequiredViewAsType(source, R.id.program_start_hour, "field 'programStartHour'", TextView.class);
    target.programEndHour = Utils.findRequiredViewAsType(source, R.id.program_end_hour, "field 'programEndHour'", TextView.class);
    target.programToggle = Utils.findRequiredViewAsType(source, R.id.program_toggle, "field 'programToggle'", ImageButton.class);
    // programDays is typed LinearLayout, so the layout's days container must be one.
    target.programDays = Utils.findRequiredViewAsType(source, R.id.program_days, "field 'programDays'", LinearLayout.class);
    // The seven day views are separate fields bound from program_day_0 to program_day_6; the
    // field's digit always matches its id's digit, and there is no array over them.
    target.programDay0 = Utils.findRequiredViewAsType(source, R.id.program_day_0, "field 'programDay0'", DayShortView.class);
    target.programDay1 = Utils.findRequiredViewAsType(source, R.id.program_day_1, "field 'programDay1'", DayShortView.class);
    target.programDay2 = Utils.findRequiredViewAsType(source, R.id.program_day_2, "field 'programDay2'", DayShortView.class);
    target.programDay3 = Utils.findRequiredViewAsType(source, R.id.program_day_3, "field 'programDay3'", DayShortView.class);
    target.programDay4 = Utils.findRequiredViewAsType(source, R.id.program_day_4, "field 'programDay4'", DayShortView.class);
    target.programDay5 = Utils.findRequiredViewAsType(source, R.id.program_day_5, "field 'programDay5'", DayShortView.class);
    target.programDay6 = Utils.findRequiredViewAsType(source, R.id.program_day_6, "field 'programDay6'", DayShortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind() throw.
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no views after
    // unbinding.
    target.root = null;
    target.dividerPrimary = null;
    target.divider = null;
    target.programEnabled = null;
    target.programShortDays = null;
    target.programPower = null;
    target.programTemp = null;
    target.programStartHour = null;
    target.programEndHour = null;
    target.programToggle = null;
    target.programDays = null;
    target.programDay0 = null;
    target.programDay1 = null;
    target.programDay2 = null;
    target.programDay3 = null;
    target.programDay4 = null;
    target.programDay5 = null;
    target.programDay6 = null;
  }
}
