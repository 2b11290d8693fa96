/*
 * Shows the heater on/off state as a card whose message comes from AttrServer.onOffLabel for the
 * current status. bindItem and onStatusChanged both just refresh that text. Only send results for
 * the attribute named "Stato" flash the confirmation impression; all others are ignored.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.widgets.ConfirmationImpression;

public class OnOffHolder extends BaseStatusHolder {

  @BindView(R.id.on_off_card) CardView card;
  @BindView(R.id.on_off_icon) ImageView icon;
  @BindView(R.id.on_off_message) TextView message;
  @BindView(R.id.on_off_confirmation_impression) ConfirmationImpression impression;

  public OnOffHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindItem(Status item, int position) {
    onStatusChanged(item);
  }

  @Override public void onStatusChanged(Status status) {
    message.setText(AttrServer.onOffLabel(message.getContext(), status));
  }

  @Override public void onAttributeSent(String attribute) {
    // The fixed name is compared here instead of getAttribute, so the match does not depend on
    // setAttribute.
    if (attribute.equals("Stato"))
      impression.showSuccess();
  }

  @Override public void onAttributeSendError(String attribute) {
    if (attribute.equals("Stato"))
      impression.showError();
  }

  public static int layout(int viewType) {
    return R.layout.item_on_off;
  }
}
