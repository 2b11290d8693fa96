/*
 * Lets the program table screen ask its host to close it.
 */
package it.prilabex.remotecontrol.interfaces;

public interface ProgramTableCallbacks {

    void onCloseProgramTableClicked();
}
