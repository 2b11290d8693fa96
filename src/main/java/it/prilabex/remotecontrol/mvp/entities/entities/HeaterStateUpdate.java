package it.prilabex.remotecontrol.mvp.entities.entities;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * A heater's state as the server sends it, in a push message or as the answer for one heater: the status, the
 * heater's mac and when the server took it.
 */
public class HeaterStateUpdate {

    @Expose
    public Status state;

    @Expose
    public String mac;

    @Expose
    public Date updatedAt;
}
