package it.prilabex.remotecontrol.interfaces;

public interface IModel {

    /**
     * Releases the repositories the model holds; called once the model's presenter is destroyed.
     */
    void onDestroy();
}
