/*
 * Wiring for posting a heater's title: Factory builds a TitlePostPresenter for a Context, the
 * Presenter's onSendTitle goes to the Model's post, which answers with a Single of Heater, and
 * Views receive that Heater through INext.
 */
package it.prilabex.remotecontrol.mvp.usecases.titlepost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

import rx.Single;

public class TitlePostMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        /**
         * Id 16 and this tag identify the presenter to users of PresenterFactory; WatchingMVP's
         * factory uses 17.
         */
        @Override public int id() { return 16; }
        @Override public String tag() { return "TitlePostPresenter"; }
        @Override public TitlePostPresenter create(Context mContext) { return new TitlePostPresenter(mContext); }
    }

    public interface Model extends IModel {
        Single<Heater> post(String heaterMac, String title);
    }

    public interface View extends INext<Heater> {
    }

    public interface Presenter extends IPresenter<Heater> {
        void onSendTitle(String mac, String title);
    }
}
