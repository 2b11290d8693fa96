/*
 * Sets AlarmHolder's card, icon, message and date fields from the row view given as source, and
 * clears them in unbind(). A holder has no window, so only the two-argument constructor exists.
 * ButterKnife.bind(this, itemView) in BaseHolder.bindView supplies the row.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.widgets.AutoUpdatingDeltaTime;

/**
 * Binds AlarmHolder's fields to the views of its row. unbind() clears them.
 */
public class AlarmHolder_ViewBinding implements Unbinder {
  private AlarmHolder target;

  @UiThread
  public AlarmHolder_ViewBinding(AlarmHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.alarm_card, "field 'card'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.alarm_icon, "field 'icon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.alarm_message, "field 'message'", TextView.class);
    // The date view must be an AutoUpdatingDeltaTime, or the type check throws naming the field.
    target.date = Utils.findRequiredViewAsType(source, R.id.alarm_date, "field 'date'", AutoUpdatingDeltaTime.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, a repeated unbind() throws.
    this.target = null;

    target.card = null;
    target.icon = null;
    target.message = null;
    target.date = null;
  }
}
