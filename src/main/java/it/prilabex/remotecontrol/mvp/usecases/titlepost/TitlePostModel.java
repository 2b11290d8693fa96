/*
 * Renames a heater on the server and, only when the server accepts the change, in the local
 * repository. The heater is looked up by MAC to get its user for the tokened request. The status
 * of the raw Retrofit response decides whether the local title is updated.
 */
package it.prilabex.remotecontrol.mvp.usecases.titlepost;

import android.content.Context;

import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostTitle;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.utils.Logs;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Single;
import rx.schedulers.Schedulers;

public class TitlePostModel implements TitlePostMVP.Model {

  private final WebApi.WebService api;
  private final RequeryHeaterRepository heaterRepository;
  private final Context mAppContext;

  public TitlePostModel(Context context) {
    mAppContext = context.getApplicationContext();
    api = WebApi.get().getService();
    heaterRepository = new RequeryHeaterRepository(context);
  }

  /**
   * Any response outside the 2xx range becomes an HttpException wrapping that response, and the
   * local title is left unchanged. A lookup that completes without a non-null heater fails with
   * NoSuchElementException.
   */
  @Override public Single<Heater> post(String heaterMac, String title) {
    Logs.model("Updating heater's title to " + title);
    return heaterRepository.retrieve(heaterMac)
        .first(heater -> heater != null)
        .toSingle()
        .flatMap(heater -> postToServer(heater, title))
        .flatMap(response -> {
          if (response.isSuccessful()) {
            return heaterRepository.updateTitle(heaterMac, title);
          } else {
            return Single.error(new HttpException(response));
          }
        });
  }

  /**
   * Uses the MAC stored on the heater rather than the requested one, and runs the request on the
   * io scheduler.
   */
  private Single<Response<ResponseBody>> postToServer(Heater heater, String title) {
    return new RequestFlow<>(mAppContext, heater.getUser(), new PostTitle(api, heater.getMac(), title))
        .requestWithToken().subscribeOn(Schedulers.io());
  }

  @Override public void onDestroy() {
    heaterRepository.onDestroy();
  }
}
