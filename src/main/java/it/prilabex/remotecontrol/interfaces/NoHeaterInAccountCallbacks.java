/*
 * Lets the no-heater screen ask its host to start adding a heater.
 */
package it.prilabex.remotecontrol.interfaces;

public interface NoHeaterInAccountCallbacks {

    void onNewHeaterRequested();
}
