/*
 * Sends one attribute value for a heater to the server and stores the Status the server returns.
 * post finds the heater by MAC, renames the attribute with AttrServer.targetAttr and posts it
 * through RequestFlow as the heater's user. It then stamps the returned Status with the MAC,
 * upserts it, hands it to the alarm repository and emits the attribute name. toggleOnOff derives
 * the next "Stato" value from the stored status and reuses post. post subscribes on the io
 * scheduler and delivers on the Android main thread.
 */
package it.prilabex.remotecontrol.mvp.usecases.attributepost;

import android.content.Context;

import it.prilabex.remotecontrol.exceptions.AttributeSendException;
import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostAttribute;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Logs;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class AttributePostModel implements AttributePostMVP.Model {

    private final Context mAppContext;
    private final WebApi.WebService api;
    private final IHeaterRepository heaterRepository;
    private final IStatusRepository statusRepository;
    private final IAlarmRepository alarmRepository;

    public AttributePostModel(Context context) {
        this.mAppContext = context.getApplicationContext();
        this.api = WebApi.get().getService();

        this.heaterRepository = new RequeryHeaterRepository(context);
        this.statusRepository = new RequeryStatusRepository(context);
        this.alarmRepository = new RequeryAlarmRepository(mAppContext);
    }

    @Override public void onDestroy() {
        heaterRepository.onDestroy();
    }

    @Override
    public Single<String> post(String mac, String attribute, int newValue) {
        Logs.model("Updating attr " + attribute + ": " + newValue + " to heater " + mac);

        // Any failure in this chain reaches the subscriber as AttributeSendException carrying the
        // attribute name and the original throwable. That includes a MAC with no stored heater,
        // where first fails with NoSuchElementException.
        return heaterRepository.retrieve(mac).first(heater -> heater!=null).toSingle()
                // Post value to server
                .flatMap(heater -> postToServer(heater, attribute, newValue))
                // Save to local database
                .flatMap(this::saveStatus)
                .map(status -> attribute)
                .onErrorResumeNext(throwable -> Single.error(new AttributeSendException(attribute, throwable)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<String> toggleOnOff(String mac) {
        // A failure while reading the status or computing the toggle happens before post is
        // subscribed, so it is not wrapped in AttributeSendException; first also errors if the
        // repository completes without emitting.
        return statusRepository.retrieve(mac).first().toSingle()
                // Calculate the new value for "Stato" attribute
                .map(AttrServer::toggleOnOff)
                // Post value
                .flatMap(newValue -> post(mac, "Stato", newValue));
    }

    private Single<Status> saveStatus(Status status) {
        // deleteOnStatusUpdate receives the upserted status and runs only after the upsert
        // succeeds; the Single still emits that status.
        return statusRepository.upsert(status).doOnSuccess(alarmRepository::deleteOnStatusUpdate);
    }

    private Single<Status> postToServer(Heater heater, String attribute, int newValue) {
        // PostAttribute sends the server-side name, while the app-side name is kept for logging
        // and is what post finally emits.
        String attrServer = AttrServer.targetAttr(attribute);

        Logs.model("Sending attr " + attribute + "(" + attrServer + "): " + newValue + " to heater " + heater.getMac());
        return new RequestFlow<>(mAppContext, heater.getUser(),
                new PostAttribute(api, heater.getMac(), attrServer, newValue))
                .requestWithToken()
                .map(BaseBody::data)
                .map((Status s) -> {
                    s.setMac(heater.getMac());
                    return s;
                });
    }
}
