/*
 * Renders one numeric heater attribute as a circular gauge with an icon, a label, the current
 * value, an optional target value and an auto/off badge. bindItem sets the parts that depend only
 * on the attribute name and heater info, namely the icon, the gauge maximum and the label. It then
 * delegates to onStatusChanged, which also handles later updates. It reads getAttribute and
 * getInfo, so setAttribute and setInfo must be called before bindItem. Send results for either the
 * attribute or its target flash the confirmation impression.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.widgets.ConfirmationImpression;

public class AttributeHolder extends BaseStatusHolder {

  @BindView(R.id.attr_label) TextView label;
  @BindView(R.id.attr_progress) CircularProgressView progress;

  @BindView(R.id.attr_main_value) TextView mainText;
  @BindView(R.id.attr_main_icon) ImageView icon;

  @BindView(R.id.attr_special_state) TextView specialState;
  @BindView(R.id.attr_target_value) TextView targetText;
  @BindView(R.id.attr_confirmation_impression) ConfirmationImpression impression;

  public AttributeHolder(View view) {
    super(view);
  }

  /**
   * Clicks forwarded to the listener report the icon as the source view rather than the whole row.
   */
  @Override protected View getClickView(View view) {
    return icon;
  }

  @Override public void bindView(View itemView) {
    super.bindView(itemView);

    int defaultThickness = itemView.getResources()
        .getDimensionPixelSize(R.dimen.circle_attr_progress_thickness_mini);
    progress.setThickness(defaultThickness);

    // The padding is negative and half the stroke thickness, using integer division: a thickness
    // of 8 gives -4 on every side, and 7 gives -3.
    int defaultPadding = -defaultThickness / 2;
    progress.setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
  }

  @Override public void bindItem(Status item, int position) {
    Drawable drawable = AttrServer.icon(icon.getContext(), getAttribute());
    // SRC_IN keeps only the icon's shape and paints it entirely in the content colour.
    drawable.setColorFilter(ContextCompat.getColor(icon.getContext(), R.color.circle_attribute_content_color), PorterDuff.Mode.SRC_IN);
    icon.setImageDrawable(drawable);

    progress.setMaxProgress(AttrServer.max(getInfo(), getAttribute()));
    label.setText(AttrServer.label(label.getContext(), getAttribute()));
    onStatusChanged(item);
  }

  @Override public void onStatusChanged(Status status) {
    // A null status clears both texts and empties the gauge; the visibility of the target and
    // badge views stays as it was.
    if (status == null) {
      mainText.setText(null);
      targetText.setText(null);
      progress.setProgress(0);
      return;
    }
    int actualValue = AttrServer.rawValue(status, getAttribute());
    int targetValue = AttrServer.rawValue(status, getTargetAttribute());

    mainText.setText(AttrServer.format(getAttribute(), actualValue));
    targetText.setText(String.format("➟%s", AttrServer.format(getTargetAttribute(), targetValue)));

    // The target shows only when it differs from the actual value and is non-zero. For example,
    // actual 20 and target 22 show it; actual 20 and target 0 hide it; 22 and 22 hide it.
    if (actualValue != targetValue && targetValue != 0) {
      targetText.setVisibility(View.VISIBLE);
    } else {
      targetText.setVisibility(View.GONE);
    }
    progress.setProgress(actualValue);

    boolean auto = AttrServer.isAuto(status, getAttribute());
    boolean off = AttrServer.isOff(status, getAttribute());

    // When the attribute is both auto and off, auto wins; when it is neither, an empty string is
    // set and the badge is hidden.
    int messageId =
        auto ? R.string.status_attribute_auto : off ? R.string.status_attribute_off : R.string.empty;

    specialState.setText(messageId);
    if (auto || off) {
      specialState.setVisibility(View.VISIBLE);
    } else {
      specialState.setVisibility(View.GONE);
    }
  }

  /**
   * The sent attribute name is compared against both the attribute and its target, so a send for
   * either one counts as this row's.
   */
  @Override public void onAttributeSent(String attribute) {
    if (attribute.equals(getTargetAttribute()) || attribute.equals(getAttribute()))
      impression.showSuccess();
  }

  @Override public void onAttributeSendError(String attribute) {
    if (attribute.equals(getTargetAttribute()) || attribute.equals(getAttribute()))
      impression.showError();
  }

  public static int layout(int viewType) {
    return R.layout.item_attribute;
  }
}
