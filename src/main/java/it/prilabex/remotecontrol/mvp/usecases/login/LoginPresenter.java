/*
 * Drives sign-in, registration and password reset by handing each model Single, all emitting a
 * String, to the base presenter's run. onAccountChosen instead calls the model directly and
 * returns at once, since choosing a stored account needs no server call.
 */
package it.prilabex.remotecontrol.mvp.usecases.login;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class LoginPresenter extends BasePresenter<String, LoginMVP.Model> implements LoginMVP.Presenter {

    public LoginPresenter(Context context) {
        super(new LoginModel(context), false);
    }

    @Override
    public void onLoginRequested(String email, String password) {
        run(model.login(email, password));
    }

    @Override
    public void onRegistrationRequested(String email, String password) {
        run(model.register(email, password));
    }

    @Override
    public void onPasswordResetRequested(String email) {
        run(model.resetPassword(email));
    }

    @Override
    public void onAccountChosen(String account) {
        model.choose(account);
    }
}
