/*
 * Shows one stored heater: get hands the model's Observable for that mac to the base presenter's
 * show, so the views follow a stream rather than a single answer.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterdetail;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

public class HeaterDetailPresenter extends BasePresenter<Heater, HeaterDetailMVP.Model> implements HeaterDetailMVP.Presenter {

    public HeaterDetailPresenter(Context context) {
        super(new HeaterDetailModel(context), true);
    }

    @Override
    public void get(String mac) {
        show(model.get(mac));
    }
}
