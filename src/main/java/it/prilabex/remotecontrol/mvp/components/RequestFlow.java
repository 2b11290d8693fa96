package it.prilabex.remotecontrol.mvp.components;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.exceptions.HeaterCommunicationError;
import it.prilabex.remotecontrol.exceptions.LoginError;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.TokenedBuilder;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;

import retrofit2.Response;
import rx.Single;

/**
 * Makes one call to the web API for an account: the account's token is the one kept by AccountManager, or a
 * new one from signing in with the password kept with the account. A refused token (401) is renewed once and
 * the call made again; server and connection errors are tried again. An unsuccessful answer is an error.
 */
public class RequestFlow<T> {

    public static final String AUTH_TOKEN_TYPE = "access";

    private final Context mAppContext;
    private final String mUser;
    private final TokenedBuilder<T> mBuilder;
    private final AccountManager mAccountManager;
    private final WebApi.WebService api;

    public RequestFlow(Context context, String user, TokenedBuilder<T> builder) {
        mAppContext = context.getApplicationContext();
        mUser = user;
        mBuilder = builder;
        mAccountManager = AccountManager.get(mAppContext);
        api = WebApi.get().getService();
    }

    public Single<Response<T>> requestWithToken() {
        return request(false)
                .onErrorResumeNext(e -> ErrorHandler.shouldRefreshToken(e) ? request(true) : Single.error(e))
                .retry(ErrorHandler::isRecoverable);
    }

    private Single<Response<T>> request(boolean newToken) {
        return token(newToken)
                .flatMap(mBuilder::build)
                .flatMap(response -> response.isSuccessful()
                        ? Single.just(response)
                        : Single.<Response<T>>error(ErrorHandler.onUnsuccessfulResponse(response)));
    }

    private Single<String> token(boolean renew) {
        return Single.defer(() -> {
            Account account = account();
            String token = mAccountManager.peekAuthToken(account, AUTH_TOKEN_TYPE);
            if (token != null && !renew) return Single.just(token);
            if (token != null) mAccountManager.invalidateAuthToken(account.type, token);
            return api.login(account.name, mAccountManager.getPassword(account))
                    .map(this::tokenOf)
                    .doOnSuccess(newToken -> mAccountManager.setAuthToken(account, AUTH_TOKEN_TYPE, newToken));
        });
    }

    private Account account() {
        for (Account account : mAccountManager.getAccountsByType(
                mAppContext.getString(R.string.authenticator_account_type))) {
            if (account.name.equals(mUser)) return account;
        }
        throw new LoginError(new IllegalStateException("No account for " + mUser));
    }

    /**
     * A sign in the server refuses is a LoginError; a connection failure stays as it is.
     */
    private String tokenOf(Response<BaseBody<String>> response) {
        String token;
        try {
            token = BaseBody.data(response);
        } catch (HeaterCommunicationError e) {
            throw new LoginError(e);
        }
        if (token == null) throw new LoginError(ErrorHandler.onUnsuccessfulResponse(response));
        return token;
    }
}
