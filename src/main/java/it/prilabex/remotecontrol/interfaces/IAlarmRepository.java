/*
 * Alarm storage keyed by heater MAC. Reads come as Observable streams and writes as one Single
 * result each; onDestroy ends its use.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import rx.Observable;
import rx.Single;

public interface IAlarmRepository {

    Observable<Alarm> retrieve(String mac);

    Observable<Alarm> retrieveOrNull(String mac);

    Single<Alarm> upsert(Alarm alarm);

    Single<Integer> delete(String mac);

    void deleteOnStatusUpdate(Status status);

    void onDestroy();
}
