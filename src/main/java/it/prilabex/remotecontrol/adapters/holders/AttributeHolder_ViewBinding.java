/*
 * Fills AttributeHolder's seven fields from the row view passed in: label, progress spinner, main
 * text and icon, special state, target text and confirmation impression. unbind() clears them.
 * Each id must exist under the row and match its field's type, or construction throws with the
 * field named in the message.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.widgets.ConfirmationImpression;

/**
 * Binds AttributeHolder's fields to the views of its row. unbind() clears them.
 */
public class AttributeHolder_ViewBinding implements Unbinder {
  private AttributeHolder target;

  @UiThread
  public AttributeHolder_ViewBinding(AttributeHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.attr_label, "field 'label'", TextView.class);
    // progress is the CircularProgressView from the cpv library, so the layout at attr_progress
    // must use that view.
    target.progress = Utils.findRequiredViewAsType(source, R.id.attr_progress, "field 'progress'", CircularProgressView.class);
    target.mainText = Utils.findRequiredViewAsType(source, R.id.attr_main_value, "field 'mainText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.attr_main_icon, "field 'icon'", ImageView.class);
    target.specialState = Utils.findRequiredViewAsType(source, R.id.attr_special_state, "field 'specialState'", TextView.class);
    target.targetText = Utils.findRequiredViewAsType(source, R.id.attr_target_value, "field 'targetText'", TextView.class);
    // The impression is the app's ConfirmationImpression widget found under its own id.
    target.impression = Utils.findRequiredViewAsType(source, R.id.attr_confirmation_impression, "field 'impression'", ConfirmationImpression.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttributeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind() fails at the check.
    this.target = null;

    target.label = null;
    target.progress = null;
    target.mainText = null;
    target.icon = null;
    target.specialState = null;
    target.targetText = null;
    target.impression = null;
  }
}
