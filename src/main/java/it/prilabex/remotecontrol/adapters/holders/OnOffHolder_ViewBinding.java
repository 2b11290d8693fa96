/*
 * Sets OnOffHolder's card, icon, message and confirmation impression from the row view, and clears
 * the same four fields in unbind(). unbind() is allowed once per binding. Any missing or wrongly
 * typed view makes the constructor throw, naming the field.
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
import it.prilabex.remotecontrol.widgets.ConfirmationImpression;

/**
 * Binds OnOffHolder's fields to the views of its row. unbind() clears them.
 */
public class OnOffHolder_ViewBinding implements Unbinder {
  private OnOffHolder target;

  @UiThread
  public OnOffHolder_ViewBinding(OnOffHolder target, View source) {
    this.target = target;

    target.card = Utils.findRequiredViewAsType(source, R.id.on_off_card, "field 'card'", CardView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.on_off_icon, "field 'icon'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.on_off_message, "field 'message'", TextView.class);
    // The impression must be a ConfirmationImpression, the same widget type AttributeHolder's row
    // uses.
    target.impression = Utils.findRequiredViewAsType(source, R.id.on_off_confirmation_impression, "field 'impression'", ConfirmationImpression.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnOffHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target gone, a repeated unbind() throws instead of clearing twice.
    this.target = null;

    target.card = null;
    target.icon = null;
    target.message = null;
    target.impression = null;
  }
}
