/*
 * Told which view was clicked and which attribute name it stands for.
 */
package it.prilabex.remotecontrol.interfaces;

import android.view.View;

public interface OnAttributeClickListener {

    void onAttributeClicked(View view, String attribute);
}
