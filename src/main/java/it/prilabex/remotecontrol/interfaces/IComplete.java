package it.prilabex.remotecontrol.interfaces;

/**
 * Told when a presenter's work has finished successfully.
 */
public interface IComplete {

    void onComplete();
}
