/*
 * Ties the heater detail screen together: the Factory builds the presenter, whose get reads the
 * Model's stream of one stored heater, and Views are typed to the resulting Heater values.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterdetail;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

import rx.Observable;
import rx.Single;

public class HeaterDetailMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 6; }
        @Override public String tag() { return "HeaterDetailPresenter"; }
        /**
         * create returns the concrete HeaterDetailPresenter, narrower than the Presenter type the
         * factory declares, and passes the context to it unchanged.
         */
        @Override public HeaterDetailPresenter create(Context mContext) { return new HeaterDetailPresenter(mContext); }
    }

    public interface Model extends IModel {
        Observable<Heater> get(String mac);

        /**
         * There are two fetch overloads, with and without a user; HeaterDetailPresenter calls
         * neither of them, nor save or delete.
         */
        Single<Heater> fetch(String user, String mac);

        Single<Heater> fetch(String mac);

        Single<Heater> save(Heater heater);

        Single<Integer> delete(String mac);
    }

    public interface View extends INext<Heater> {
    }

    public interface Presenter extends IPresenter<Heater> {
        /**
         * Shows the stored heater with this mac, and again each time it changes.
         */
        void get(String mac);
    }
}
