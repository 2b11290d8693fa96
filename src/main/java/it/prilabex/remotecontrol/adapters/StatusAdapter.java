/*
 * Shows one grid row per attribute name of a heater's status, picking an alarm, on/off or generic
 * holder for each name. The row names come from AttrServer.attributesToShowOnList and are computed
 * only once both heater info (onInfoChanged) and a status (onStatusChanged) are known. When the
 * name list is unchanged, new statuses and send results are pushed straight to the bound holders
 * kept in statusListeners instead of rebinding every row. Alarm data is kept for later binds and
 * also forwarded to the most recently created alarm holder. getSpanSize lets alarm and on/off rows
 * span the full column count.
 */
package it.prilabex.remotecontrol.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.adapters.holders.AlarmHolder;
import it.prilabex.remotecontrol.adapters.holders.AttributeHolder;
import it.prilabex.remotecontrol.adapters.holders.BaseStatusHolder;
import it.prilabex.remotecontrol.adapters.holders.OnOffHolder;
import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.interfaces.StatusListener;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;

import java.lang.ref.WeakReference;
import java.util.List;

public class StatusAdapter extends BaseSingleItemAdapter<Status, BaseStatusHolder>
    implements StatusListener {

  /**
   * View types chosen from the attribute name in getItemViewType.
   */
  private static final int TYPE_ALARM = 1;
  private static final int TYPE_ATTRIBUTE = 2;
  private static final int TYPE_ON_OFF = 3;
  /**
   * Row names in display order; null until setAttributes first succeeds, which gives zero items.
   */
  private List<String> attributes;
  private Status mStatus;
  private Heater mHeater;
  private Alarm mAlarm;
  /**
   * Most recently created alarm holder, used to push alarm changes without a rebind.
   */
  private AlarmHolder alarmHolder;
  private OnAttributeClickListener onAttributeClickedListener;
  /**
   * Holders are keyed by adapter position and held weakly, so dropped holders can be collected.
   * The holder bound last at a position is stored.
   */
  private SparseArray<WeakReference<StatusListener>> statusListeners = new SparseArray<>();
  /**
   * True while handling the first status received, which forces one full rebind in setAttributes.
   */
  private boolean firstStatus;

  /**
   * For alarm rows the stored alarm is applied, so a newly bound holder shows the latest one.
   */
  @Override public void bindItem(BaseStatusHolder holder, Status item, int position) {
    holder.setAttribute(getAttributeForPosition(position));
    holder.setInfo(mHeater);
    if (getItemViewType(position) == TYPE_ALARM) {
      ((AlarmHolder) holder).onAlarmChanged(mAlarm);
    }
    super.bindItem(holder, item, position);
    // A holder bound at a position replaces the one registered there before, so updates reach the
    // row that shows it.
    statusListeners.put(position, new WeakReference<>(holder));
  }

  /**
   * The on/off and generic holders receive the click listener but the alarm holder does not; the
   * listener is copied at creation, so it must be set before rows are created.
   */
  @Override protected BaseStatusHolder getHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_ON_OFF:
        OnOffHolder holder = new OnOffHolder(
            inflater(parent.getContext()).inflate(OnOffHolder.layout(viewType), parent, false));
        holder.setOnAttributeClickedListener(onAttributeClickedListener);
        return holder;
      case TYPE_ALARM:
        alarmHolder = new AlarmHolder(
            inflater(parent.getContext()).inflate(AlarmHolder.layout(viewType), parent, false));
        return alarmHolder;
      default:
        AttributeHolder attributeHolder = new AttributeHolder(
            inflater(parent.getContext()).inflate(AttributeHolder.layout(viewType), parent, false));
        attributeHolder.setOnAttributeClickedListener(onAttributeClickedListener);
        return attributeHolder;
    }
  }

  /**
   * Example: "alarm" gives TYPE_ALARM, "Stato" gives TYPE_ON_OFF, and any other name gives
   * TYPE_ATTRIBUTE.
   */
  @Override public int getItemViewType(int position) {
    switch (getAttributeForPosition(position)) {
      case "alarm":
        return TYPE_ALARM;
      case "Stato":
        return TYPE_ON_OFF;
      default:
        return TYPE_ATTRIBUTE;
    }
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  /**
   * Zero until both heater info and a status have arrived.
   */
  @Override public int getItemCount() {
    return attributes != null ? attributes.size() : 0;
  }

  private String getAttributeForPosition(int position) {
    return attributes.get(position);
  }

  @Override public void setAttribute(String attribute) {

  }

  @Override public void onStatusChanged(Status status) {
    // Computed before mStatus is overwritten, so it is true when no status was held before this
    // call.
    firstStatus = mStatus == null;
    mStatus = status;
    setAttributes();
  }

  /**
   * Reaches every position whose holder is still reachable; positions whose holder was collected
   * are skipped.
   */
  @Override public void onAttributeSent(String attr) {
    for (int i = 0; i < getItemCount(); i++) {
      WeakReference<StatusListener> listenerWR = statusListeners.get(i);
      if (listenerWR != null && listenerWR.get() != null) {
        listenerWR.get().onAttributeSent(attr);
      }
    }
  }

  @Override public void onAttributeSendError(String attr) {
    for (int i = 0; i < getItemCount(); i++) {
      WeakReference<StatusListener> listenerWR = statusListeners.get(i);
      if (listenerWR != null && listenerWR.get() != null) {
        listenerWR.get().onAttributeSendError(attr);
      }
    }
  }

  /**
   * Needs both heater and status. A changed name list replaces the rows and rebinds all; an
   * unchanged list pushes the status to live holders, and the first status also triggers one full
   * rebind.
   */
  private void setAttributes() {
    if (mHeater == null || mStatus == null) {
      return;
    }
    List<String> newAttributes = AttrServer.attributesToShowOnList(mHeater, mStatus);
    if (!AttrServer.equal(attributes, newAttributes)) {
      attributes = newAttributes;
      notifyDataSetChanged();
    } else {
      for (int i = 0; i < getItemCount(); i++) {
        WeakReference<StatusListener> listenerWR = statusListeners.get(i);
        if (listenerWR != null && listenerWR.get() != null) {
          listenerWR.get().onStatusChanged(mStatus);
        }
      }
      if (firstStatus) {
        notifyDataSetChanged();
        firstStatus = false;
      }
    }
  }

  /**
   * setAttributes may already have notified, but the extra notify makes every row rebind so
   * holders get the new info through setInfo.
   */
  public void onInfoChanged(Heater info) {
    mHeater = info;
    setAttributes();
    notifyDataSetChanged();
  }

  /**
   * Keeping the alarm lets bindItem apply it when the alarm row is bound later.
   */
  public void onAlarmChanged(Alarm alarm) {
    if (alarmHolder != null) {
      alarmHolder.onAlarmChanged(alarm);
    }
    mAlarm = alarm;
  }

  public void setOnAttributeClickedListener(OnAttributeClickListener listener) {
    this.onAttributeClickedListener = listener;
  }

  /**
   * If R.integer.heater_columns is 2, alarm and on/off rows span both columns while every other
   * row spans one.
   */
  public int getSpanSize(Context context, int position) {
    switch (getItemViewType(position)) {
      case TYPE_ALARM:
        return context.getResources().getInteger(R.integer.heater_columns);
      case TYPE_ON_OFF:
        return context.getResources().getInteger(R.integer.heater_columns);
      default:
        return 1;
    }
  }
}
