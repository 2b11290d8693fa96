/*
 * Shows and edits one timed heating program in a list row: an enable switch, start and end times,
 * temperature, power and seven day toggles. The collapsed view shows a day summary, and the
 * expanded view shows the day toggles and power. bindView wires each control once to forward taps,
 * tagged with the program number from the last bindItem, to ProgramEditorListener, and sends
 * expand taps to ProgramHolderListener. bindItem copies a Program into the views. The Heater from
 * setHeater decides which controls are enabled and is passed to AttrServer.normalize for the power
 * and temperature texts.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Days;
import it.prilabex.remotecontrol.utils.ProgramTimeConverter;
import it.prilabex.remotecontrol.widgets.DayShortView;
import it.prilabex.remotecontrol.widgets.TopAlignedTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ProgramHolder extends BaseProgramHolder {

  private final SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());

  @BindView(R.id.program_root) View root;

  @BindView(R.id.divider_primary) View dividerPrimary;
  @BindView(R.id.divider) View divider;

  @BindView(R.id.program_enabled) SwitchCompat programEnabled;
  @BindView(R.id.program_short_days) TextView programShortDays;
  @BindView(R.id.program_power) TextView programPower;
  @BindView(R.id.program_temp) TopAlignedTextView programTemp;
  @BindView(R.id.program_start_hour) TextView programStartHour;
  @BindView(R.id.program_end_hour) TextView programEndHour;

  @BindView(R.id.program_toggle) ImageButton programToggle;

  @BindView(R.id.program_days) LinearLayout programDays;
  @BindView(R.id.program_day_0) DayShortView programDay0;
  @BindView(R.id.program_day_1) DayShortView programDay1;
  @BindView(R.id.program_day_2) DayShortView programDay2;
  @BindView(R.id.program_day_3) DayShortView programDay3;
  @BindView(R.id.program_day_4) DayShortView programDay4;
  @BindView(R.id.program_day_5) DayShortView programDay5;
  @BindView(R.id.program_day_6) DayShortView programDay6;

  private Heater heater;
  private ProgramEditorListener programEditorListener;
  private ProgramHolderListener programHolderListener;
  /**
   * The program number from the last bindItem, which every editor callback reports; it stays 0
   * until the first bind.
   */
  private long mProgramId;

  public ProgramHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindView(View itemView) {
    super.bindView(itemView);

    VectorDrawableCompat powerDrawable = AttrServer.icon(programPower.getContext(), "program_power");
    programPower.setCompoundDrawablesWithIntrinsicBounds(powerDrawable, null, null, null);

    // Each listener reads mProgramId and programEditorListener at tap time, so rebinding the
    // holder to another program redirects taps without registering new listeners.
    programTemp.setOnClickListener(view -> {
      if (programEditorListener != null)
        programEditorListener.onTempClicked(view, mProgramId);
    });

    programStartHour.setOnClickListener(view -> {
      if (programEditorListener != null)
        programEditorListener.onStartingHourClicked(view, mProgramId);
    });

    programEndHour.setOnClickListener(view -> {
      if (programEditorListener != null)
        programEditorListener.onEndingHourClicked(view, mProgramId);
    });

    // The switch has already flipped when its click listener runs, so isChecked reports the new
    // state.
    programEnabled.setOnClickListener(view -> {
      if (programEditorListener != null)
        programEditorListener.onEnablerClicked(view, mProgramId, programEnabled.isChecked());
    });

    programPower.setOnClickListener(view -> {
      if (programEditorListener != null)
        programEditorListener.onPowerClicked(view, mProgramId);
    });

    // The position is read at tap time rather than at bind time, so it matches the row's current
    // place in the adapter.
    programToggle.setOnClickListener(view -> {
      if (programHolderListener != null)
        programHolderListener.onExpandClicked(getAdapterPosition());
    });

    // Day views are toggled by hand and report their new state. The index passed is shifted by
    // one: programDay0 reports 1, programDay5 reports 6, and programDay6 wraps to 0.
    programDay0.setOnClickListener(view -> {
      programDay0.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay0.isChecked(), 1);
    });

    programDay1.setOnClickListener(view -> {
      programDay1.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay1.isChecked(), 2);
    });

    programDay2.setOnClickListener(view -> {
      programDay2.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay2.isChecked(), 3);
    });

    programDay3.setOnClickListener(view -> {
      programDay3.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay3.isChecked(), 4);
    });

    programDay4.setOnClickListener(view -> {
      programDay4.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay4.isChecked(), 5);
    });

    programDay5.setOnClickListener(view -> {
      programDay5.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay5.isChecked(), 6);
    });

    programDay6.setOnClickListener(view -> {
      programDay6.toggle();
      if (programEditorListener != null)
        programEditorListener.onDayClicked(view, mProgramId, programDay6.isChecked(), 0);
    });

    // With no heater set yet, the temperature, power and day controls all start disabled.
    updateFieldEnabling();
  }

  @Override public void bindItem(Program item, int position) {
    mProgramId = item.getProgramNumber();
    // Each of these also rewrites the summary, so it is recomputed several times; the final text
    // comes from setShortDayText(item).
    setDay0(item);
    setDay1(item);
    setDay2(item);
    setDay3(item);
    setDay4(item);
    setDay5(item);
    setDay6(item);

    setTempText(item);
    setPowerText(item);
    setProgramEnabled(item);
    setShortDayText(item);
    setStartHourText(item);
    setEndHourText(item);

    // Re-applied after every bind so enabled states follow the current heater.
    updateFieldEnabling();
  }

  /**
   * The toggle setter first rebuilds the summary from all seven toggles, some of which may still
   * hold the previous program's days during bindItem. It is then overwritten with the summary
   * computed from the Program itself.
   */
  private void setDay6(Program item) {
    setDay6(item.isDay6());
    setShortDayText(item);
  }

  private void setDay5(Program item) {
    setDay5(item.isDay5());
    setShortDayText(item);
  }

  private void setDay4(Program item) {
    setDay4(item.isDay4());
    setShortDayText(item);
  }

  private void setDay3(Program item) {
    setDay3(item.isDay3());
    setShortDayText(item);
  }

  private void setDay2(Program item) {
    setDay2(item.isDay2());
    setShortDayText(item);
  }

  private void setDay1(Program item) {
    setDay1(item.isDay1());
    setShortDayText(item);
  }

  private void setDay0(Program item) {
    setDay0(item.isDay0());
    setShortDayText(item);
  }

  private void setEndHourText(Program item) {
    setEndHourText(item.getEndHour());
  }

  private void setStartHourText(Program item) {
    setStartHourText(item.getStartHour());
  }

  private void setShortDayText(Program item) {
    setShortDayText(Days.getShortString(programShortDays.getContext(), item));
  }

  private void setProgramEnabled(Program item) {
    setProgramEnabled(item.isEnabled());
  }

  private void setPowerText(Program item) {
    setPowerText(item.getPower());
  }

  private void setTempText(Program item) {
    setTempText(item.getTemp());
  }

  private void setShortDayText(String text) {
    programShortDays.setText(text);
  }

  /**
   * Builds the summary from the checked state of the seven toggles, passed in view order 0 to 6.
   */
  private void updateShortDayText() {
    setShortDayText(Days.getShortString(programShortDays.getContext(), programDay0.isChecked(),
        programDay1.isChecked(), programDay2.isChecked(), programDay3.isChecked(),
        programDay4.isChecked(), programDay5.isChecked(), programDay6.isChecked()));
  }

  public void setDay6(boolean checked) {
    programDay6.setChecked(checked);
    updateShortDayText();
  }

  public void setDay5(boolean checked) {
    programDay5.setChecked(checked);
    updateShortDayText();
  }

  public void setDay4(boolean checked) {
    programDay4.setChecked(checked);
    updateShortDayText();
  }

  public void setDay3(boolean checked) {
    programDay3.setChecked(checked);
    updateShortDayText();
  }

  public void setDay2(boolean checked) {
    programDay2.setChecked(checked);
    updateShortDayText();
  }

  public void setDay1(boolean checked) {
    programDay1.setChecked(checked);
    updateShortDayText();
  }

  public void setDay0(boolean checked) {
    programDay0.setChecked(checked);
    updateShortDayText();
  }

  /**
   * The stored value is converted for display by ProgramTimeConverter.from144; start hour uses the
   * same conversion.
   */
  public void setEndHourText(int endHour) {
    programEndHour.setText(ProgramTimeConverter.from144(endHour));
  }

  public void setStartHourText(int startHour) {
    programStartHour.setText(ProgramTimeConverter.from144(startHour));
  }

  public void setProgramEnabled(boolean programEnabled) {
    this.programEnabled.setChecked(programEnabled);
  }

  /**
   * The raw power is normalized against the current heater, which may still be null, and shown as
   * a plain integer in the default locale.
   */
  public void setPowerText(int power) {
    programPower.setText(
        String.format(Locale.getDefault(), "%d", AttrServer.normalize(heater, "program_power", power)));
  }

  /**
   * Same as power, using the "program_temp" key and a degree sign.
   */
  public void setTempText(int temp) {
    this.programTemp.setText(
        String.format(Locale.getDefault(), "%d°", AttrServer.normalize(heater, "program_temp", temp)));
  }

  /**
   * Expanded raises the row and shows the day toggles, power and plain divider. Collapsed flattens
   * the row and shows the summary text and primary divider instead. Each pair is kept mutually
   * exclusive.
   */
  public void setExpanded(boolean expanded) {
    ViewCompat.setElevation(root, expanded ? root.getResources()
        .getDimensionPixelSize(R.dimen.program_expanded_elevation) : 0);
    programDays.setVisibility(expanded ? View.VISIBLE : View.GONE);

    programPower.setVisibility(expanded ? View.VISIBLE : View.GONE);

    divider.setVisibility(expanded ? View.VISIBLE : View.GONE);
    dividerPrimary.setVisibility(expanded ? View.GONE : View.VISIBLE);

    programShortDays.setVisibility(!expanded ? View.VISIBLE : View.GONE);

    programToggle.setImageResource(
        expanded ? R.drawable.ic_program_collapse : R.drawable.ic_program_expand);
  }

  public static int layout(int viewType) {
    return R.layout.item_program;
  }

  public void setProgramEditorListener(ProgramEditorListener programEditorListener) {
    this.programEditorListener = programEditorListener;
  }

  public void setProgramHolderListener(ProgramHolderListener programHolderListener) {
    this.programHolderListener = programHolderListener;
  }

  /**
   * Enabling is re-applied immediately, but the power and temperature texts already shown are not
   * reformatted; the new heater is used on the next bindItem or setter call.
   */
  public void setHeater(Heater heater) {
    this.heater = heater;
    updateFieldEnabling();
  }

  /**
   * No heater disables temperature, power and all day toggles. The enable switch and the two hours
   * are never gated here.
   */
  private void updateFieldEnabling() {
    boolean tempEnabled = heater != null && heater.isHasChronoTempSetting();
    boolean powerEnabled = heater != null && heater.isHasChronoPowerSetting();
    boolean fanEnabled = heater != null && heater.isHasChronoFanSetting();
    boolean daysEnabled = heater != null && heater.isHasChronoDaySetting();

    this.programTemp.setEnabled(tempEnabled);
    this.programPower.setEnabled(powerEnabled);

    programDay0.setEnabled(daysEnabled);
    programDay1.setEnabled(daysEnabled);
    programDay2.setEnabled(daysEnabled);
    programDay3.setEnabled(daysEnabled);
    programDay4.setEnabled(daysEnabled);
    programDay5.setEnabled(daysEnabled);
    programDay6.setEnabled(daysEnabled);
  }

  /**
   * Every callback carries the tapped view and the program number. The day argument is the shifted
   * index described in bindView.
   */
  public interface ProgramEditorListener {

    void onEnablerClicked(View view, long programId, boolean checked);

    void onDayClicked(View view, long programId, boolean checked, int day);

    void onStartingHourClicked(View view, long programId);

    void onEndingHourClicked(View view, long programId);

    void onPowerClicked(View view, long programId);

    void onFanClicked(View view, long programId);

    void onTempClicked(View view, long programId);
  }

  /**
   * The holder does not change its own expansion on tap; setExpanded has to be called from
   * outside.
   */
  public interface ProgramHolderListener {

    void onExpandClicked(int adapterPosition);
  }
}
