/*
 * Creates its FcmUpdateModel and hands it to BasePresenter with false as the second argument;
 * beyond that constructor it declares nothing of its own.
 */
package it.prilabex.remotecontrol.mvp.usecases.fcmupdate;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

public class FcmUpdatePresenter extends BasePresenter<Status, FcmUpdateMVP.Model> implements FcmUpdateMVP.Presenter {

    public FcmUpdatePresenter(Context context) {
        super(new FcmUpdateModel(context), false);
    }
}
