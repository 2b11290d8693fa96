/*
 * Registers a heater for the account stored as the last one used and reports whether the server
 * accepted it. It reads that account from preferences, builds a tokened request flow for it and
 * maps the response body to its success flag.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterregister;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostRegisterHeater;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;

import rx.Single;

public class HeaterRegisterModel implements HeaterRegisterMVP.Model {

    private final Context mAppContext;
    private final WebApi.WebService api;
    private final PrefLastAccountRepository accountRepository;

    public HeaterRegisterModel(Context context) {
        // Holding the application context rather than the passed one keeps this model from
        // retaining a short-lived screen context.
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
        accountRepository = new PrefLastAccountRepository(mAppContext);
    }

    @Override
    public void onDestroy() {
        accountRepository.onDestroy();
    }

    @Override
    public Single<Boolean> register(HeaterCreator heaterCreator) {
        // Waits for the first non-null stored user, so the request starts only once an account
        // exists. If the source completes without one, toSingle fails the Single.
        return accountRepository.retrieve()
                                .first(user -> user != null)
                                .toSingle()
                                .map(user -> new RequestFlow<>(
                                        mAppContext,
                                        user,
                                        new PostRegisterHeater(api, heaterCreator)
                                ))
                                .flatMap(flow -> flow.requestWithToken()
                                                     .map(BaseBody::success));
    }

}
