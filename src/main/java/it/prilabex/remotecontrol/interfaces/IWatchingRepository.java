/*
 * Sends start and stop watching requests for a user and a heater MAC.
 */
package it.prilabex.remotecontrol.interfaces;

import rx.Single;

public interface IWatchingRepository {

    Single<Boolean> postStartWatching(String user, String mac);

    Single<Boolean> postStopWatching(String user, String mac);

    void onDestroy();
}
