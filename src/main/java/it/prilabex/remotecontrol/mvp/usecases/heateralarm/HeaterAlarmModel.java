/*
 * Delegates to a RequeryAlarmRepository built on the application context: get returns the
 * repository's observable unchanged and onDestroy passes the teardown on.
 */
package it.prilabex.remotecontrol.mvp.usecases.heateralarm;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;

import rx.Observable;

/**
 * Reads a heater's alarm from the local database.
 */
public class HeaterAlarmModel implements HeaterAlarmMVP.Model {

    /**
     * Typed as the repository interface, so only the constructor ties this model to requery.
     */
    private final IAlarmRepository repository;

    public HeaterAlarmModel(Context context) {
        repository = new RequeryAlarmRepository(context.getApplicationContext());
    }

    @Override
    public Observable<Alarm> get(String mac) {
        return repository.retrieve(mac);
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
