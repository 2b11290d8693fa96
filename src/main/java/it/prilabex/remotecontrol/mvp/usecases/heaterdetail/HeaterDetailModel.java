package it.prilabex.remotecontrol.mvp.usecases.heaterdetail;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.ILastAccountRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeater;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

/**
 * Reads heaters from the local database, and refreshes them by requesting the server with a user's
 * token and upserting the answer locally.
 */
public class HeaterDetailModel implements HeaterDetailMVP.Model {

    private final ILastAccountRepository accountRepository;

    private final WebApi.WebService api;
    private final IHeaterRepository repository;
    private final Context mAppContext;

    public HeaterDetailModel(Context context){

        // The application context is kept rather than the caller's, so this model does not hold on
        // to a short-lived context.
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
        repository = new RequeryHeaterRepository(mAppContext);
        accountRepository = new PrefLastAccountRepository(mAppContext);
    }

    /**
     * get an observable for the heater from local database
     * quick because it doesn't check if it is up-to-date
     */
    @Override
    public Observable<Heater> get(String mac) {
        // Only the local copy is read, on the io scheduler; nothing here contacts the server.
        return repository.retrieve(mac).subscribeOn(Schedulers.io());
    }

    /**
     * fetch heater with an update requested with given user account
     *
     * @return the saved heater
     */
    @Override
    public Single<Heater> fetch(String user, String mac) {
        return fetching(user, mac);
    }

    /**
     * fetch heater with an update (from Server to Local Db) requested with last account saved
     * on LastAccountRepository, on success add new or update existing
     *
     * @return the saved heater
     */
    @Override
    public Single<Heater> fetch(String mac) {
        // Null accounts are skipped. If the repository completes without a non-null account, the
        // Single fails with NoSuchElementException and no request is made.
        return accountRepository.retrieve()
                .first(account -> account != null)
                .toSingle()
                .flatMap((user) -> fetching(user, mac));
    }

    @Override
    public Single<Heater> save(Heater heater) {
        // No scheduler is set here, unlike get and fetch.
        return repository.upsert(heater);
    }

    @Override
    public Single<Integer> delete(String mac) {
        return repository.delete(mac);
    }

    /**
     * make update request and update database with new or updated
     */
    private Single<Heater> fetching(String user, String mac){
        // The server's data is upserted, and the upserted heater is returned, so callers get what
        // was stored rather than the raw response.
        return new RequestFlow<>(mAppContext, user, new GetHeater(api, mac))
                .requestWithToken()
                .map(BaseBody::data)
                .flatMap(repository::upsert)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
