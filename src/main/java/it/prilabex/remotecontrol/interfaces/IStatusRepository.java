/*
 * Status storage keyed by MAC: read as an Observable, changed through Single results, including
 * setting one named attribute to an int.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import rx.Observable;
import rx.Single;

public interface IStatusRepository {

    Observable<Status> retrieve(String mac);

    Single<Integer> delete(String mac);

    Single<Status> upsert(Status status);

    Single<Status> updateAttr(String heaterMac, String attrName, int attrValue);

    void onDestroy();
}
