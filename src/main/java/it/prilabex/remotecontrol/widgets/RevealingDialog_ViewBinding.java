/*
 * Fills RevealingDialog's title, content, buttons and view container by looking up ids under a
 * root view, and empties them again on unbind. The one-argument constructor searches the dialog
 * itself, and the two-argument one takes another root. Each lookup is required, so a missing or
 * wrongly typed view fails during binding and names the field. unbind clears its own target
 * reference before the fields, so a second call throws.
 */
package it.prilabex.remotecontrol.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.prilabex.remotecontrol.R;

/**
 * Binds RevealingDialog's fields to the views inflated into it. unbind() clears them.
 */
public class RevealingDialog_ViewBinding implements Unbinder {
  private RevealingDialog target;

  @UiThread
  public RevealingDialog_ViewBinding(RevealingDialog target) {
    this(target, target);
  }

  @UiThread
  public RevealingDialog_ViewBinding(RevealingDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    // The content view is kept as a plain View, so any view class is accepted under that id.
    target.content = Utils.findRequiredView(source, R.id.dialog_content, "field 'content'");
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.dialog_negative_button, "field 'negativeButton'", Button.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.dialog_positive_button, "field 'positiveButton'", Button.class);
    target.viewContainer = Utils.findRequiredViewAsType(source, R.id.dialog_view_container, "field 'viewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevealingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.viewContainer = null;
  }
}
