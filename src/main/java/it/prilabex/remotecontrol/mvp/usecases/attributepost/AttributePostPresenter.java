/*
 * Forwards both user actions to its own AttributePostModel and passes each resulting Single to
 * BasePresenter.run, so the view receives the String the model emits.
 */
package it.prilabex.remotecontrol.mvp.usecases.attributepost;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.presenter.BasePresenter;

public class AttributePostPresenter extends BasePresenter<String, AttributePostMVP.Model> implements AttributePostMVP.Presenter {

    public AttributePostPresenter(Context context) {
        super(new AttributePostModel(context), false);
    }

    @Override
    public void onSendRequested(String mac, String attribute, int value) {
        run(model.post(mac, attribute, value));
    }

    @Override
    public void onOnOffClicked(String mac) {
        run(model.toggleOnOff(mac));
    }
}
