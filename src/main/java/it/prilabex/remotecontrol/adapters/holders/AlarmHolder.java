/*
 * Shows an alarm card that switches between an "ok" look and an "alarm" look. Status updates reach
 * it through bindItem and onStatusChanged. They paint the default state only until onAlarmChanged
 * has run once; after that, only onAlarmChanged changes the card. Results of attribute sends are
 * ignored.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Logs;
import it.prilabex.remotecontrol.widgets.AutoUpdatingDeltaTime;

public class AlarmHolder extends BaseStatusHolder {

  /**
   * Set by the first onAlarmChanged call and never cleared here; while it is false, status updates
   * still paint a default state so the card is never left blank.
   */
  private boolean mAlarmSetted;

  @BindView(R.id.alarm_card) CardView card;
  @BindView(R.id.alarm_icon) ImageView icon;
  @BindView(R.id.alarm_message) TextView message;
  @BindView(R.id.alarm_date) AutoUpdatingDeltaTime date;

  public AlarmHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindItem(Status item, int position) {
    onStatusChanged(item);
  }

  @Override public void onAttributeSendError(String attribute) {
    // Do nothing
  }

  @Override public void onAttributeSent(String attribute) {
    // Do nothing
  }

  @Override public void onStatusChanged(Status status) {
    // Passing null still goes through onAlarmChanged, which sets mAlarmSetted, so this default is
    // painted at most once per holder.
    if (!mAlarmSetted) onAlarmChanged(null);
  }

  public void onAlarmChanged(Alarm alarm) {
    Logs.ui("Alarm changed: " + alarm);
    mAlarmSetted = true;
    // Any alarm for which Alarm.isActive is false gets the ok text, colours and icon, and its date
    // is hidden.
    if (!Alarm.isActive(alarm)) {
      message.setText(R.string.heater_no_alarm);
      message.setTextColor(
          ContextCompat.getColor(message.getContext(), R.color.alarm_ok_color_text));
      card.setCardBackgroundColor(
          ContextCompat.getColor(message.getContext(), R.color.alarm_ok_color_background));
      icon.setImageResource(R.drawable.ic_alarm_ok);
      date.setVisibility(View.GONE);
    } else {
      message.setText(AttrServer.alarm(message.getContext(), alarm));
      message.setTextColor(
          ContextCompat.getColor(message.getContext(), R.color.alarm_not_ok_color_text));
      card.setCardBackgroundColor(
          ContextCompat.getColor(message.getContext(), R.color.alarm_not_ok_color_background));
      icon.setImageResource(R.drawable.ic_alarm_not_ok);

      // The received time is shown only when present; otherwise the date is hidden so a time set
      // by an earlier call does not stay visible.
      if (alarm.getReceivedAt() != null) {
        date.setTime(alarm.getReceivedAt());
        date.setVisibility(View.VISIBLE);
      } else {
        date.setVisibility(View.GONE);
      }
    }
  }

  /**
   * viewType is ignored; every alarm row uses the same layout.
   */
  public static int layout(int viewType) {
    return R.layout.item_alarm;
  }
}
