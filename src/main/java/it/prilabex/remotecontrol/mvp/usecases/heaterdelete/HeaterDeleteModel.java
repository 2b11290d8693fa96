package it.prilabex.remotecontrol.mvp.usecases.heaterdelete;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostUnregisterHeater;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Single;
import rx.schedulers.Schedulers;

/**
 * Delete a heater mac:
 * first look for heater user via LocalDb, then make the delete request to cloud, if success
 * then delete from local db
 */
public class HeaterDeleteModel implements HeaterDeleteMVP.Model {

    private final WebApi.WebService api;
    private final IHeaterRepository repository;
    private final Context mAppContext;

    public HeaterDeleteModel(Context context) {
        // The application context is kept rather than the caller's, so this model does not hold on
        // to a short-lived context.
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
        this.repository = new RequeryHeaterRepository(mAppContext);
    }

    /**
     * @return true when the heater is deleted
     */
    @Override
    public Single<Boolean> delete(String mac) {

        // The heater is looked up locally only to learn which user's token signs the cloud
        // request. With no non-null heater stored for this mac, the Single fails with
        // NoSuchElementException before any request.
        return repository.retrieve(mac)
                .first(heater -> heater != null)
                .toSingle()
                .flatMap(heater -> deleting(heater.getUser(), mac))
                .flatMap(deleted -> {
                    // The local row is removed only after the cloud accepted the unregister. A
                    // failed request never reaches the local delete.
                    if (deleted) {
                        // Zero rows removed yields false rather than an error.
                        return repository.delete(mac).map(rows -> rows > 0);
                    }else{
                        return Single.error(new RuntimeException("Heater deletion failed before deleting on local db"));
                    }
                });
    }

    /**
     * make the delete request and handle the response code, if code is not success
     * an HttpException is thrown, else return the response
     *
     * @return true if succeed
     */
    private Single<Boolean> deleting(String user, String mac) {
        // Non-successful responses become HttpException, so the value emitted downstream is only
        // ever true.
        return new RequestFlow<>(mAppContext, user, new PostUnregisterHeater(api, mac)).requestWithToken()
                .flatMap((response) -> {
                    //delete failed
                    if (!response.isSuccessful())
                        return Single.error(new HttpException(response));

                    //success
                    return Single.just(response);
                })
                .map(Response::isSuccessful)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }

}
