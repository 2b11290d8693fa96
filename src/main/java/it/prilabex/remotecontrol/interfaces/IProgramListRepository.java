/*
 * Streams a heater's program list by MAC as an Observable; onDestroy ends its use.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.Program;

import java.util.List;

import rx.Observable;

public interface IProgramListRepository {

    Observable<List<Program>> retrieve(String heaterMac);

    void onDestroy();
}
