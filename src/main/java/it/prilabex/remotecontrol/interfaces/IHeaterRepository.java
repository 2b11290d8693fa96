/*
 * Heater storage read by MAC or by a user's server id as Observable streams. It is changed through
 * Single results, and onDestroy ends its use.
 */
package it.prilabex.remotecontrol.interfaces;

import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

import java.util.List;

import rx.Observable;
import rx.Single;

public interface IHeaterRepository {

    Observable<Heater> retrieve(String mac);

    Observable<List<Heater>> retrieveList(String userServerId);

    Single<Heater> upsert(Heater heater);

    Single<Boolean> deleteOldAndInsertNewForUser(String userServerId, List<Heater> heaters);

    Single<Integer> delete(String heaterMac);

    Single<Heater> updateTitle(String heaterMac, String newShortName);

    void onDestroy();
}
