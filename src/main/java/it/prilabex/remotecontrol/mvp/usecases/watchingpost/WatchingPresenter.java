package it.prilabex.remotecontrol.mvp.usecases.watchingpost;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class WatchingPresenter extends BasePresenter<Boolean, WatchingMVP.Model> implements WatchingMVP.Presenter {

    public WatchingPresenter(Context context) {
        super(new WatchingModel(context), false);
    }

    @Override
    public void onStartedWatching(String mac) {
        // The model's stream gives one answer, for the first stored heater with this mac.
        run(model.postStartWatching(mac).toSingle());
    }

    @Override
    public void onStoppedWatching(String mac) {
        run(model.postStopWatching(mac));
    }
}
