/*
 * Tells the server that a heater's alarm was read. markAsRead finds the stored heater by MAC, then
 * postToServer sends PostAlarmRead through RequestFlow as that heater's user and reports whether
 * the response succeeded.
 */
package it.prilabex.remotecontrol.mvp.usecases.alarmread;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostAlarmRead;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;

import retrofit2.Response;

import rx.Single;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public class AlarmReadModel implements AlarmReadMVP.Model {

    private final Context mAppContext;
    private final WebApi.WebService api;
    private final RequeryHeaterRepository heaterRepository;

    public AlarmReadModel(Context mContext) {
        this.mAppContext = mContext.getApplicationContext();
        this.api = WebApi.get().getService();
        heaterRepository = new RequeryHeaterRepository(mContext);
    }

    @Override public void onDestroy() {
    }

    @Override
    public Single<Boolean> markAsRead(String mac) {
        // first with a non-null predicate waits for a stored heater; if the repository completes
        // without one, the Single fails with NoSuchElementException and nothing is posted.
        return heaterRepository.retrieve(mac).first(heater -> heater!=null).toSingle()
                        .flatMap(this::postToServer);
    }

    private Single<Boolean> postToServer(Heater heater) {
        // A non-2xx reply yields false rather than an error, while failures inside RequestFlow
        // still error; this request chain is subscribed on the io scheduler.
        return new RequestFlow<>(mAppContext, heater.getUser(), new PostAlarmRead(api, heater.getMac()))
                .requestWithToken()
                .map(Response::isSuccessful)
                .subscribeOn(Schedulers.io());
    }
}
