package it.prilabex.remotecontrol.mvp.usecases.watchingpost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IWatchingRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RetrofitWatchingRepository;
import it.prilabex.remotecontrol.utils.Logs;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

public class WatchingModel implements WatchingMVP.Model {

  private final IWatchingRepository repository;
  private final IHeaterRepository heaterRepository;

  public WatchingModel(Context context) {
    Context mAppContext = context.getApplicationContext();
    repository = new RetrofitWatchingRepository(mAppContext);
    heaterRepository = new RequeryHeaterRepository(mAppContext);
  }

  @Override public void onDestroy() {
    repository.onDestroy();
    heaterRepository.onDestroy();
  }

  @Override public Observable<Boolean> postStartWatching(String mac) {
    Observable<Boolean> observable = heaterRepository.retrieve(mac).first(heater -> heater != null)
        .flatMap(u -> repository.postStartWatching(u.getUser(), u.getMac()).retry(3).toObservable()
            .doOnSubscribe(() -> Logs.model("Posting startWatch on " + mac)));

    return observable.subscribeOn(Schedulers.io());
  }

  @Override public Single<Boolean> postStopWatching(String mac) {
    Observable<Boolean> observable = heaterRepository.retrieve(mac).first(heater -> heater != null)
        .flatMap(u -> repository.postStopWatching(u.getUser(), u.getMac()).retry(3).toObservable()
            .doOnSubscribe(() -> Logs.model("Posting stopWatch on " + mac)));

    return observable.first(b -> b).toSingle().subscribeOn(Schedulers.io());
  }
}
