package it.prilabex.remotecontrol.mvp.usecases.heaterregister;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;

import rx.Single;

public class HeaterRegisterMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 9; }
        @Override public String tag() { return "HeaterRegisterPresenter"; }
        @Override public HeaterRegisterPresenter create(Context mContext) { return new HeaterRegisterPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Emits whether the server registered the heater.
         */
        Single<Boolean> register(HeaterCreator heaterCreator);
    }

    public interface View extends INext<Boolean> {
    }

    public interface Presenter extends IPresenter<Boolean> {
        /**
         * Registers the heater; the views complete only when the server registered it, and get an error otherwise.
         */
        void onRegistrationRequested(HeaterCreator heaterCreator);
    }
}
