/*
 * Base for list rows that show one status attribute. It stores the attribute name, the target
 * attribute derived from it through AttrServer.targetAttr, and the heater info. A tap anywhere on
 * the row becomes an onAttributeClicked callback, and subclasses pick the reported view through
 * getClickView.
 */
package it.prilabex.remotecontrol.adapters.holders;

import android.view.View;

import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.interfaces.StatusListener;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;

public abstract class BaseStatusHolder extends BaseHolder<Status> implements StatusListener {

  private OnAttributeClickListener onAttributeClickedListener;

  private String mAttribute;
  private String mTargetAttribute;
  private Heater mHeater;

  public BaseStatusHolder(View itemView) {
    super(itemView, false);

    // The listener and the attribute are read at tap time, so both may be set after construction;
    // with no listener the tap is ignored.
    itemView.setOnClickListener(view -> {
      if (onAttributeClickedListener != null) {
        onAttributeClickedListener.onAttributeClicked(getClickView(view), mAttribute);
      }
    });
  }

  protected View getClickView(View view) {
    return view;
  }

  public String getAttribute() {
    return mAttribute;
  }

  /**
   * The target attribute is recomputed on every call, which keeps it in step with the attribute
   * name.
   */
  @Override public void setAttribute(String attrName) {
    mAttribute = attrName;
    mTargetAttribute = AttrServer.targetAttr(attrName);
  }

  public void setOnAttributeClickedListener(OnAttributeClickListener onAttributeClickedListener) {
    this.onAttributeClickedListener = onAttributeClickedListener;
  }

  public String getTargetAttribute() {
    return mTargetAttribute;
  }

  public Heater getInfo() {
    return mHeater;
  }

  public void setInfo(Heater heater) {
    mHeater = heater;
  }
}
