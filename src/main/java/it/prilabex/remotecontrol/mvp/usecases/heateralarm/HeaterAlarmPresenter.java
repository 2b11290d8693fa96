/*
 * Passes true to BasePresenter, unlike the Single-based presenters here, and uses show rather than
 * run, feeding the model's ongoing alarm stream to the view.
 */
package it.prilabex.remotecontrol.mvp.usecases.heateralarm;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;

public class HeaterAlarmPresenter extends BasePresenter<Alarm, HeaterAlarmMVP.Model> implements HeaterAlarmMVP.Presenter {

    public HeaterAlarmPresenter(Context context) {
        super(new HeaterAlarmModel(context), true);
    }

    @Override
    public void get(String mac) {
        show(model.get(mac));
    }
}
