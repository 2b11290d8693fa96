/*
 * Saves a heater's program table locally and then sends it to the server. The heater is looked up
 * by MAC first, because its user is needed to build the tokened request. The local upsert must
 * succeed before the post is made, and the string in the server's response body is what the caller
 * receives.
 */
package it.prilabex.remotecontrol.mvp.usecases.programtablepost;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IProgramTableRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;
import it.prilabex.remotecontrol.utils.Logs;

import rx.Single;
import rx.schedulers.Schedulers;

public class ProgramTablePostModel implements ProgramTablePostMVP.Model {

  private final WebApi.WebService api;
  private final RequeryHeaterRepository heaterRepository;
  private final IProgramTableRepository repository;
  private final Context mAppContext;

  public ProgramTablePostModel(Context context) {
    mAppContext = context.getApplicationContext();
    api = WebApi.get().getService();
    repository = new RequeryProgramTableRepository(mAppContext);
    heaterRepository = new RequeryHeaterRepository(context);
  }

  /**
   * The local upsert happens before the post, so if the request fails, the saved table stays in
   * the repository. If the heater lookup completes without a non-null heater, first turns that
   * into a NoSuchElementException. Only the request itself is moved onto the io scheduler.
   */
  @Override public Single<String> post(String heaterMac, ProgramTable programTable) {
    Logs.model(programTable.toString());

    return heaterRepository.retrieve(heaterMac)
        .first(heater -> heater != null)
        .toSingle()
        .flatMap(heater -> {
          RequestFlow<BaseBody<String>> requestFlow =
              new RequestFlow<>(mAppContext, heater.getUser(), new PostProgramTable(api, heaterMac, programTable));
          return repository.upsert(programTable)
              .flatMap(saved -> requestFlow.requestWithToken().map(BaseBody::data).subscribeOn(Schedulers.io()));
        });

  }

  @Override public void onDestroy() {
    repository.onDestroy();
    heaterRepository.onDestroy();
  }
}
