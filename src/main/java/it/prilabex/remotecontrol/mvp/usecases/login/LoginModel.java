/*
 * Every server call goes through data, which turns an unsuccessful response into an error and
 * otherwise unwraps the body. login then stores the account, password and token in AccountManager
 * and saves the e-mail as the last account. register chains into login once the server accepts the
 * account, and resetPassword just maps its result to the e-mail. choose and onDestroy touch only
 * the last-account repository.
 */
package it.prilabex.remotecontrol.mvp.usecases.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.ILastAccountRepository;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;

import retrofit2.Response;
import rx.Single;
import rx.exceptions.Exceptions;

/**
 * Signs in, registers and resets passwords with the server; keeps signed-in accounts in AccountManager, where
 * RequestFlow takes their token and password.
 */
public class LoginModel implements LoginMVP.Model {

    private final String mAccountType;
    private final AccountManager mAccountManager;
    private final WebApi.WebService api;
    private final ILastAccountRepository accountRepository;

    public LoginModel(Context context) {
        Context appContext = context.getApplicationContext();
        // The account type must be this app's authenticator type, since AccountManager allows
        // addAccountExplicitly and setAuthToken only for it.
        mAccountType = appContext.getString(R.string.authenticator_account_type);
        mAccountManager = AccountManager.get(appContext);
        api = WebApi.get().getService();
        accountRepository = new PrefLastAccountRepository(appContext);
    }

    @Override
    public Single<String> login(String email, String password) {
        return api.login(email, password)
                .map(LoginModel::data)
                .map(token -> {
                    Account account = new Account(email, mAccountType);
                    // An account kept from before takes the password that has just signed in.
                    if (!mAccountManager.addAccountExplicitly(account, password, null)) {
                        mAccountManager.setPassword(account, password);
                    }
                    mAccountManager.setAuthToken(account, RequestFlow.AUTH_TOKEN_TYPE, token);
                    // The last account is saved only after AccountManager holds the credentials,
                    // so anything following it finds them in place.
                    accountRepository.save(email);
                    return email;
                });
    }

    @Override
    public Single<String> register(String email, String password) {
        // register's own payload is checked and dropped, and the token comes from the login that
        // follows; if registration succeeds but login fails, login's error is emitted.
        return api.register(email, password)
                .map(LoginModel::data)
                .flatMap(result -> login(email, password));
    }

    @Override
    public Single<String> resetPassword(String email) {
        return api.resetPassword(email)
                .map(LoginModel::data)
                .map(result -> email);
    }

    @Override
    public void choose(String account) {
        // Only the last-account preference changes and AccountManager is untouched, so the account
        // must already be kept there.
        accountRepository.save(account);
    }

    @Override
    public void onDestroy() {
        accountRepository.onDestroy();
    }

    /**
     * A nonzero ErrorCode is a HeaterCommunicationError, also on an HTTP failure; an HTTP failure without one is an
     * HttpException.
     */
    private static <D> D data(Response<BaseBody<D>> response) {
        // Exceptions.propagate wraps the error so it can be thrown inside map, where RxJava turns
        // it into the Single's error.
        if (!response.isSuccessful()) throw Exceptions.propagate(ErrorHandler.onUnsuccessfulResponse(response));
        return BaseBody.data(response);
    }
}
