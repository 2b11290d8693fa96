/*
 * Wiring for starting and stopping the watching of a heater by mac: Factory builds a
 * WatchingPresenter under id 17, the Presenter's two calls map to the Model's two posts, and Views
 * receive Boolean results through INext.
 */
package it.prilabex.remotecontrol.mvp.usecases.watchingpost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Observable;
import rx.Single;

public class WatchingMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 17; }
        @Override public String tag() { return "WatchingPresenter"; }
        @Override public WatchingPresenter create(Context mContext) { return new WatchingPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * An Observable rather than a Single; WatchingPresenter converts it with toSingle, which
         * fails unless exactly one item is emitted.
         */
        Observable<Boolean> postStartWatching(String mac);

        Single<Boolean> postStopWatching(String mac);
    }

    public interface View extends INext<Boolean> {
    }

    /**
     * Both work with no view attached.
     */
    public interface Presenter extends IPresenter<Boolean> {
        void onStartedWatching(String mac);

        void onStoppedWatching(String mac);
    }
}
