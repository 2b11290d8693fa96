/*
 * Presenter that forwards a mac and title to TitlePostModel's post and runs the returned Single
 * through BasePresenter, so views attached for Heater receive its result.
 */
package it.prilabex.remotecontrol.mvp.usecases.titlepost;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;

public class TitlePostPresenter extends BasePresenter<Heater, TitlePostMVP.Model> implements TitlePostMVP.Presenter {

    public TitlePostPresenter(Context context) {
        super(new TitlePostModel(context), false);
    }

    @Override
    public void onSendTitle(String mac, String title) {
        run(model.post(mac, title));
    }
}
