/*
 * Declares the heater-delete use case: the factory builds HeaterDeletePresenter under id 5 and tag
 * HeaterDeletePresenter, the view receives a Boolean, and the model reports the outcome of
 * deleting the heater with the given mac as one Single value.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterdelete;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Single;

public class HeaterDeleteMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 5; }
        @Override public String tag() { return "HeaterDeletePresenter"; }
        @Override public HeaterDeletePresenter create(Context mContext) { return new HeaterDeletePresenter(mContext); }
    }

    public interface Model extends IModel {
        Single<Boolean> delete(String mac);
    }

    public interface View extends INext<Boolean> {
    }

    public interface Presenter extends IPresenter<Boolean> {
        void onDeleteRequested(String mac);
    }
}
