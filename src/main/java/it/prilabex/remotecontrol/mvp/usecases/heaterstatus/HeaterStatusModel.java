/*
 * Wraps a RequeryStatusRepository built on the application context: get forwards the mac to its
 * retrieve, and onDestroy forwards to the repository's own onDestroy.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterstatus;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;

import rx.Observable;

/**
 * Reads a heater's status from the local database.
 */
public class HeaterStatusModel implements HeaterStatusMVP.Model {

    private final IStatusRepository repository;

    public HeaterStatusModel(Context context) {
        // The application context is kept rather than the caller's, so the repository does not
        // hold on to an activity after it is gone.
        repository = new RequeryStatusRepository(context.getApplicationContext());
    }

    @Override
    public Observable<Status> get(String mac) {
        return repository.retrieve(mac);
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
