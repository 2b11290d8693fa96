/*
 * Declares the attribute-posting use case: the factory creates AttributePostPresenter under id 2,
 * the presenter forwards either an explicit attribute value or an on/off toggle to the model, and
 * both model calls emit a String to the view.
 */
package it.prilabex.remotecontrol.mvp.usecases.attributepost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;

import rx.Single;

public class AttributePostMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 2; }
        @Override public String tag() { return "AttributePostPresenter"; }
        @Override public AttributePostPresenter create(Context mContext) { return new AttributePostPresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * Emits the attribute name once the server accepted the value.
         */
        Single<String> post(String mac, String attribute, int newValue);

        /**
         * Takes only the mac, so the value sent is left for the model to work out.
         */
        Single<String> toggleOnOff(String mac);
    }

    public interface View extends INext<String> {
    }

    public interface Presenter extends IPresenter<String> {
        void onSendRequested(String mac, String attribute, int value);

        void onOnOffClicked(String mac);
    }
}
