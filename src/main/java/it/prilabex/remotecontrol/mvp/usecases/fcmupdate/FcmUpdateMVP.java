/*
 * Holds the contracts of the FCM update use case. A Factory builds FcmUpdatePresenter under id 3
 * and tag "FcmUpdatePresenter", and a Model turns update payload maps into status and alarm
 * changes and takes heater-refresh and alarm-cancel requests. View and Presenter types are bound
 * to Status values.
 */
package it.prilabex.remotecontrol.mvp.usecases.fcmupdate;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IModel;
import it.prilabex.remotecontrol.interfaces.INext;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterFactory;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;

import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FcmUpdateMVP {

    public static class Factory implements PresenterFactory<Presenter> {
        @Override public int id() { return 3; }
        @Override public String tag() { return "FcmUpdatePresenter"; }
        @Override public FcmUpdatePresenter create(Context mContext) { return new FcmUpdatePresenter(mContext); }
    }

    public interface Model extends IModel {
        /**
         * In FcmUpdateModel the emitted list holds the MACs whose status fetch failed and that
         * were handed to a scheduled job.
         */
        Observable<List<String>> onSendToUpdateStatus(Map<String, String> update);

        void onSendToUpdateHeater(String username);

        void onCancelAlarm(String mac);

        Observable<Alarm> onSendToUpdateAlarm(Map<String, String> update);
    }

    public interface View extends INext<Status> {
    }

    public interface Presenter extends IPresenter<Status> {
    }
}
