/*
 * Deletes a heater by its mac: the request goes to HeaterDeleteModel's delete, and whatever that
 * returns is handed to the base presenter's run.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterdelete;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class HeaterDeletePresenter extends BasePresenter<Boolean, HeaterDeleteMVP.Model> implements HeaterDeleteMVP.Presenter {

    public HeaterDeletePresenter(Context context) {
        super(new HeaterDeleteModel(context), false);
    }

    @Override
    public void onDeleteRequested(String mac) {
        run(model.delete(mac));
    }
}
