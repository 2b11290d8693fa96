package it.prilabex.remotecontrol.mvp.usecases.lastusedaccount;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Observable;

public class LastAccountMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 12; }
        @Override public String tag() { return "LastAccountPresenter"; }
        @Override public LastAccountPresenter create(Context mContext) { return new LastAccountPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Emits the last account used, null when there is none, and again each time it changes.
         */
        Observable<String> get();

        void save(String account);
    }

    public interface View extends INext<String> {
    }

    public interface Presenter extends IPresenter<String> {
        /**
         * Shows the last account used, and again each time it changes.
         */
        void onAccountRequested();

        /**
         * Makes this account the last one used; the views get it through onAccountRequested's stream.
         */
        void onAccountSelected(String account);
    }
}
