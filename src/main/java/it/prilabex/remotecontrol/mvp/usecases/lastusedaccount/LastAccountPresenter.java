/*
 * Shows the last account and records a new one: onAccountRequested hands the model's stream to
 * show, while onAccountSelected saves directly and its result arrives through that stream.
 */
package it.prilabex.remotecontrol.mvp.usecases.lastusedaccount;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class LastAccountPresenter extends BasePresenter<String, LastAccountMVP.Model> implements LastAccountMVP.Presenter {

    public LastAccountPresenter(Context context) {
        super(new LastAccountModel(context), true);
    }

    @Override
    public void onAccountRequested() {
        show(model.get());
    }

    @Override
    public void onAccountSelected(String account) {
        model.save(account);
    }
}
