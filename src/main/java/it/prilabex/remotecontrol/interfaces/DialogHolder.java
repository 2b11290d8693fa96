package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.widgets.RevealingDialog;

/**
 * A host that owns the one RevealingDialog its screens edit attributes in.
 */
public interface DialogHolder {

    RevealingDialog getRevealingDialog();
}
