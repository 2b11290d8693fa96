/*
 * Registers a heater from a HeaterCreator, turning the model's Boolean answer into success or an
 * error before run sees it.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterregister;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;

import rx.Single;

public class HeaterRegisterPresenter extends BasePresenter<Boolean, HeaterRegisterMVP.Model> implements HeaterRegisterMVP.Presenter {

    public HeaterRegisterPresenter(Context context) {
        super(new HeaterRegisterModel(context), false);
    }

    /**
     * Example: the server answers false, flatMap swaps in Single.error, and run gets a failed
     * Single; an error from register itself passes through flatMap unchanged.
     */
    @Override
    public void onRegistrationRequested(HeaterCreator heaterCreator) {
        // The model answers false when the server refused the registration: that is a failure, not a completion.
        run(model.register(heaterCreator)
                .flatMap(registered -> registered
                        ? Single.just(true)
                        : Single.<Boolean>error(new RuntimeException("Heater registration refused by the server"))));
    }
}
