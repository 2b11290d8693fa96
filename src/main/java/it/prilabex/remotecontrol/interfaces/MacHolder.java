/*
 * Source of one MAC string for code that needs only the address.
 */
package it.prilabex.remotecontrol.interfaces;

public interface MacHolder {

    String getMac();
}
