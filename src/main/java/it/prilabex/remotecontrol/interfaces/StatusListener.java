package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.Status;

/**
 * A view that shows one or more attributes of a heater's status and confirms their sending.
 */
public interface StatusListener {

    void setAttribute(String attribute);

    void onStatusChanged(Status status);

    void onAttributeSent(String attribute);

    void onAttributeSendError(String attribute);
}
