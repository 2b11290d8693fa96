/*
 * Bound service that gives the system's AccountManager a binder for the nested Authenticator,
 * built in onCreate and returned by every onBind. Only addAccount produces a result, an Intent for
 * LoginActivity; confirmCredentials returns null and each other operation throws
 * UnsupportedOperationException.
 */
package it.prilabex.remotecontrol.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import it.prilabex.remotecontrol.LoginActivity;

/**
 * The authenticator of the app's account type (res/xml/authenticator.xml). Adding an account opens the sign-in
 * screen; tokens and passwords are kept by AccountManager and read by the app itself, so nothing else is offered.
 */
public class AuthenticatorService extends Service {

    private Authenticator mAuthenticator;

    @Override
    public void onCreate() {
        // One Authenticator per service instance; the Service lifecycle runs onCreate before any
        // onBind, so onBind never sees this field unset.
        mAuthenticator = new Authenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mAuthenticator.getIBinder();
    }

    static class Authenticator extends AbstractAccountAuthenticator {

        private final Context mContext;

        Authenticator(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                 String[] requiredFeatures, Bundle options) {
            Bundle result = new Bundle();
            // Putting KEY_INTENT in the result, instead of account data, makes AccountManager
            // start LoginActivity to sign in; the response, account type, token type, features and
            // options given here are not passed to it.
            result.putParcelable(AccountManager.KEY_INTENT, new Intent(mContext, LoginActivity.class));
            return result;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            // For AbstractAccountAuthenticator a null return means the result is to be delivered
            // later through the response.
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                   Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                        Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
