/*
 * Wires the alarm-read use case: the constructor builds its own AlarmReadModel, and onAlarmRead
 * hands the model's Single to BasePresenter.run.
 */
package it.prilabex.remotecontrol.mvp.usecases.alarmread;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class AlarmReadPresenter extends BasePresenter<Boolean, AlarmReadMVP.Model> implements AlarmReadMVP.Presenter {

    public AlarmReadPresenter(Context context) {
        super(new AlarmReadModel(context), false);
    }

    @Override
    public void onAlarmRead(String mac) {
        run(model.markAsRead(mac));
    }
}
