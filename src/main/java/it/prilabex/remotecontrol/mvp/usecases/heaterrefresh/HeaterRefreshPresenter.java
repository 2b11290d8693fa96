/*
 * Refreshes a heater from the server by handing HeaterRefreshModel's fetch Single for the given
 * mac to the base presenter's run.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterrefresh;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

public class HeaterRefreshPresenter extends BasePresenter<Heater, HeaterRefreshMVP.Model> implements HeaterRefreshMVP.Presenter {

    public HeaterRefreshPresenter(Context context) {
        super(new HeaterRefreshModel(context), false);
    }

    @Override
    public void onRefreshRequested(String mac) {
        run(model.fetch(mac));
    }
}
