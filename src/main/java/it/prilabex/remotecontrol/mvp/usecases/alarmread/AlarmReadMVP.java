/*
 * Groups the contracts of the alarm-read use case: the factory makes an AlarmReadPresenter under
 * id 1 and tag AlarmReadPresenter, the model turns a mac into a Single of success, and the view
 * receives that Boolean.
 */
package it.prilabex.remotecontrol.mvp.usecases.alarmread;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Single;

public class AlarmReadMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        /**
         * Other factories here use 2, 4 and 5, so this id stays distinct from them.
         */
        @Override public int id() { return 1; }
        @Override public String tag() { return "AlarmReadPresenter"; }
        @Override public AlarmReadPresenter create(Context mContext) { return new AlarmReadPresenter(mContext); }
    }

    public interface Model extends IModel {
        Single<Boolean> markAsRead(String mac);
    }

    public interface View extends INext<Boolean> {
    }

    public interface Presenter extends IPresenter<Boolean> {
        /**
         * Tells the server the alarm of this heater was seen.
         */
        void onAlarmRead(String mac);
    }
}
