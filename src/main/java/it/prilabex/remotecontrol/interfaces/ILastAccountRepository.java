package it.prilabex.remotecontrol.interfaces;

import rx.Observable;

public interface ILastAccountRepository {

    /**
     * Emits the last account used, null when there is none, and again each time it changes.
     */
    Observable<String> retrieve();

    void save(String account);

    void onDestroy();
}
