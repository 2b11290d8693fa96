/*
 * Defines the heater-alarm use case: the factory makes HeaterAlarmPresenter under id 4, the model
 * exposes a long-lived Observable of a heater's Alarm rather than a Single, and the view is fed
 * each Alarm.
 */
package it.prilabex.remotecontrol.mvp.usecases.heateralarm;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;

import rx.Observable;

public class HeaterAlarmMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 4; }
        @Override public String tag() { return "HeaterAlarmPresenter"; }
        @Override public HeaterAlarmPresenter create(Context mContext) { return new HeaterAlarmPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Emits the stored alarm of the heater, null when there is none, and again on every change.
         */
        Observable<Alarm> get(String mac);
    }

    public interface View extends INext<Alarm> {
    }

    public interface Presenter extends IPresenter<Alarm> {
        /**
         * Starts following the stored alarm of the heater with this mac.
         */
        void get(String mac);
    }
}
