/*
 * Records a heater selection by passing the mac straight to LastSeenHeaterModel's save,
 * synchronously, without the base presenter's run or show.
 */
package it.prilabex.remotecontrol.mvp.usecases.lastseenheater;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class LastSeenHeaterPresenter extends BasePresenter<String, LastSeenHeaterMVP.Model> implements LastSeenHeaterMVP.Presenter {

    public LastSeenHeaterPresenter(Context context) {
        super(new LastSeenHeaterModel(context), false);
    }

    @Override
    public void onHeaterSelected(String mac) {
        model.save(mac);
    }
}
