package it.prilabex.remotecontrol.mvp.usecases.heaterlist;

import android.content.Context;
import android.support.annotation.NonNull;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeaters;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.utils.Logs;

import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class HeaterListModel implements HeaterListMVP.Model {

    private final PrefLastAccountRepository accountRepository;

    private final WebApi.WebService api;
    private final IHeaterRepository repository;
    private final Context mAppContext;

    public HeaterListModel(Context context){
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();
        repository = new RequeryHeaterRepository(mAppContext);

        accountRepository = new PrefLastAccountRepository(mAppContext);
    }

    /**
     * get an observable for the heaters from local database
     * quick because it doesn't check if it is up-to-date
     */
    @Override
    public Observable<List<Heater>> get() {
        // flatMap rather than switchMap: when the last account changes, lists for earlier accounts
        // keep emitting alongside the new one. Null accounts are not filtered here, unlike
        // fetch().
        return accountRepository.retrieve().flatMap(getRequest());
    }

    @Override
    public Observable<List<Heater>> get(String user) {
        return Observable.just(user).flatMap(getRequest());
    }

    /**
     * fetch heaters with an update requested with given user account
     * @return true when success
     */
    @Override
    public Single<Boolean> fetch(String user) {
        return Single.just(user).flatMap(fetchRequest());
    }

    /**
     * fetch heaters with an update (from Server to Local Db) requested with last account saved
     * on LastAccountRepository
     * @return true when success
     */
    @Override
    public Single<Boolean> fetch() {
        // With no non-null last account, the Single fails with NoSuchElementException and no
        // request is made.
        return accountRepository.retrieve()
                .first(account -> account != null)
                .toSingle()
                .flatMap(fetchRequest());
    }

    private void onUpdateFailed(Throwable e) {
        ErrorHandler.analyzeError(e);
    }

    private Func1<String, Observable<List<Heater>>> getRequest() {
        return (user) -> repository.retrieveList(user).subscribeOn(Schedulers.io());
    }

    @NonNull
    private Func1<String, Single<Boolean>> fetchRequest() {
        return (user) -> {
            Logs.model("FetchRequest for " + user);
            // The RequestFlow is built per subscription, so each retry or resubscribe makes a
            // fresh one. The user's stored list is then replaced by the server list, stamped with
            // one shared update time.
            return Single.just(user)
                .map(account -> new RequestFlow<>(mAppContext, account, new GetHeaters(api)))
                .flatMap(flow -> flow.requestWithToken()
                    .map(BaseBody::data)
                    .map(this::addUpdateTime)
                    .flatMap(list -> repository.deleteOldAndInsertNewForUser(user, list))
                );
        };
    }

    /**
     * set 'last edited' on the heaters to be saved into repository, so the ones
     * updated together are marked with the same timestamp
     */
    private List<Heater> addUpdateTime(List<Heater> list) {
        // One Date for the whole batch, so three heaters fetched together carry identical
        // lastEdited values. An empty list is returned unchanged.
        Date date = new Date();
        for (Heater heater : list) {
            heater.setLastEdited(date);
        }
        // The same list instance is returned, mutated in place.
        return list;
    }

    @Override
    public void onDestroy() {
        repository.onDestroy();
    }
}
