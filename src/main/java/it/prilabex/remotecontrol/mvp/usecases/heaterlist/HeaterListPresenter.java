/*
 * Lists the stored heaters through HeaterListModel, using only its argument-free get and fetch,
 * never the overloads that take a user.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterlist;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

import java.util.List;

public class HeaterListPresenter extends BasePresenter<List<Heater>, HeaterListMVP.Model> implements HeaterListMVP.Presenter {

    public HeaterListPresenter(Context context) {
        super(new HeaterListModel(context), true);
    }

    @Override
    public void onSearchRequested() {
        show(model.get());
    }

    @Override
    public void onFetchRequested() {
        // The argument-free fetch targets the last account, so the view passes no user, and the
        // Boolean it emits is not shown.
        runWithoutResult(model.fetch());
    }
}
