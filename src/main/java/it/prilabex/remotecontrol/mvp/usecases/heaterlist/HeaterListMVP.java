package it.prilabex.remotecontrol.mvp.usecases.heaterlist;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

import java.util.List;

import rx.Observable;
import rx.Single;

public class HeaterListMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 7; }
        @Override public String tag() { return "HeaterListPresenter"; }
        @Override public HeaterListPresenter create(Context mContext) { return new HeaterListPresenter(mContext); }
    }

    public interface Model extends IModel {
        Observable<List<Heater>> get();

        Observable<List<Heater>> get(String user);

        Single<Boolean> fetch(String user);

        Single<Boolean> fetch();
    }

    public interface View extends INext<List<Heater>> {
    }

    public interface Presenter extends IPresenter<List<Heater>> {
        /**
         * Shows the stored heaters of the last account, and again each time they or the account change.
         */
        void onSearchRequested();

        /**
         * Updates the stored heaters of the last account from the server; the views get the new list through
         * onSearchRequested's stream, and only the loading and any error of the update.
         */
        void onFetchRequested();
    }
}
