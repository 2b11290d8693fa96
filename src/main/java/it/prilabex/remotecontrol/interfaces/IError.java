/*
 * Receives the error a presenter's work ended with.
 */
package it.prilabex.remotecontrol.interfaces;

public interface IError {

    void onError(Throwable error);
}
