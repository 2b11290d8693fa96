/*
 * Defines the contract for refreshing one heater from the server: the Factory builds
 * HeaterRefreshPresenter under id 8, its request passes a mac to the Model's fetch, and Views are
 * typed to Heater values. The Model also offers save overloads for a heater and for its Status,
 * ProgramTable and Alarm; HeaterRefreshPresenter itself calls only fetch.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterrefresh;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import rx.Single;

public class HeaterRefreshMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 8; }
        @Override public String tag() { return "HeaterRefreshPresenter"; }
        @Override public HeaterRefreshPresenter create(Context mContext) { return new HeaterRefreshPresenter(mContext); }
    }

    public interface Model extends IModel {
        Single<Heater> fetch(String mac);

        /**
         * Each save overload takes and emits the same type, so the overload used depends on the
         * static type of the argument.
         */
        Single<Status> save(Status status);

        Single<ProgramTable> save(ProgramTable table);

        Single<Heater> save(Heater heater);

        Single<Alarm> save(Alarm alarm);
    }

    public interface View extends INext<Heater> {
    }

    public interface Presenter extends IPresenter<Heater> {
        /**
         * Refreshes the heater, its alarm, status and program table from the server.
         */
        void onRefreshRequested(String mac);
    }
}
