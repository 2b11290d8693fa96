/*
 * Host callbacks of the heater detail screen, each keyed by a heater MAC.
 */
package it.prilabex.remotecontrol.interfaces;

public interface HeaterDetailCallbacks {

    void onOpenProgramTableClicked(String heaterMac);

    void onEditHeaterClicked(String mac);
}
