/*
 * Shows a heater's stored status: get hands HeaterStatusModel's Status Observable for the mac to
 * the base presenter's show, so later emissions follow the first.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterstatus;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

public class HeaterStatusPresenter extends BasePresenter<Status, HeaterStatusMVP.Model> implements HeaterStatusMVP.Presenter {

    public HeaterStatusPresenter(Context context) {
        super(new HeaterStatusModel(context), true);
    }

    @Override
    public void get(String mac) {
        show(model.get(mac));
    }
}
