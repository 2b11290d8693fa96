package it.prilabex.remotecontrol.mvp.usecases.login;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Single;

public class LoginMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 18; }
        @Override public String tag() { return "LoginPresenter"; }
        @Override public LoginPresenter create(Context mContext) { return new LoginPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Signs in: the account is kept by AccountManager with its password and token, and becomes the last
         * account. Emits the account.
         */
        Single<String> login(String email, String password);

        /**
         * Creates the account on the server, then signs it in as login does.
         */
        Single<String> register(String email, String password);

        /**
         * Asks the server to mail a password reset; emits the e-mail.
         */
        Single<String> resetPassword(String email);

        /**
         * Makes an account already kept by AccountManager the last account.
         */
        void choose(String account);
    }

    public interface View extends INext<String> {
    }

    public interface Presenter extends IPresenter<String> {
        void onLoginRequested(String email, String password);

        void onRegistrationRequested(String email, String password);

        void onPasswordResetRequested(String email);

        void onAccountChosen(String account);
    }
}
