/*
 * Defines the contract for showing a heater's stored status: the Factory builds
 * HeaterStatusPresenter under id 10, whose get passes a mac to the Model's live Status stream, and
 * Views are typed to Status values.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterstatus;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import rx.Observable;

public class HeaterStatusMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 10; }
        @Override public String tag() { return "HeaterStatusPresenter"; }
        @Override public HeaterStatusPresenter create(Context mContext) { return new HeaterStatusPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Emits the stored status of the heater, a placeholder with serverId -1 when there is none, and again on
         * every change.
         */
        Observable<Status> get(String mac);
    }

    public interface View extends INext<Status> {
    }

    public interface Presenter extends IPresenter<Status> {
        /**
         * get takes the heater's mac; a heater with no stored status still yields the placeholder,
         * so a view receives a Status even before one is stored.
         */
        void get(String mac);
    }
}
