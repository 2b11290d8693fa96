/*
 * Tells the server to start or stop watching a heater. The heater is resolved by MAC so that its
 * user and MAC can be handed to the watching repository.
 */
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
    Context appContext = context.getApplicationContext();
    repository = new RetrofitWatchingRepository(appContext);
    heaterRepository = new RequeryHeaterRepository(appContext);
  }

  @Override public void onDestroy() {
    repository.onDestroy();
    heaterRepository.onDestroy();
  }

  /**
   * retry(3) resubscribes to the post up to three times after an error, so at most four attempts
   * are made. The doOnSubscribe sits outside the retry, so the log line runs once, before the
   * first attempt.
   */
  @Override public Observable<Boolean> postStartWatching(String mac) {
    return heaterRepository.retrieve(mac).first(heater -> heater != null)
        .flatMap(heater -> repository.postStartWatching(heater.getUser(), heater.getMac()).retry(3).toObservable()
            .doOnSubscribe(() -> Logs.model("Posting startWatch on " + mac)))
        .subscribeOn(Schedulers.io());
  }

  /**
   * Unlike the start call, the result is narrowed to the first true value. If the stop post emits
   * only false, first(b -> b) finds no match and the Single fails with NoSuchElementException.
   */
  @Override public Single<Boolean> postStopWatching(String mac) {
    return heaterRepository.retrieve(mac).first(heater -> heater != null)
        .flatMap(heater -> repository.postStopWatching(heater.getUser(), heater.getMac()).retry(3).toObservable()
            .doOnSubscribe(() -> Logs.model("Posting stopWatch on " + mac)))
        .first(b -> b).toSingle().subscribeOn(Schedulers.io());
  }
}
