/*
 * Defines the contract for remembering the heater viewed last: the Factory builds
 * LastSeenHeaterPresenter under id 11, and the Presenter's selection call hands a mac to the
 * Model's save.
 */
package it.prilabex.remotecontrol.mvp.usecases.lastseenheater;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

public class LastSeenHeaterMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 11; }
        @Override public String tag() { return "LastSeenHeaterPresenter"; }
        @Override public LastSeenHeaterPresenter create(Context mContext) { return new LastSeenHeaterPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * save returns nothing and the Model has no read call, so LastSeenHeaterPresenter never
         * sends a String to Views.
         */
        void save(String mac);
    }

    public interface View extends INext<String> {
    }

    public interface Presenter extends IPresenter<String> {
        /**
         * Remembers the heater the user looked at last.
         */
        void onHeaterSelected(String mac);
    }
}
