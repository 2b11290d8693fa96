/*
 * Program table storage keyed by heater MAC: read as an Observable, written or deleted through one
 * Single each.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;

import rx.Observable;
import rx.Single;

public interface IProgramTableRepository {

    Observable<ProgramTable> retrieve(String heaterMac);

    Single<ProgramTable> upsert(ProgramTable programTable);

    Single<Integer> delete(String heaterMac);

    void onDestroy();
}
