/*
 * Refreshes a heater's status from the server and stores it. fetch finds the heater by MAC and
 * requests its status with the heater's user. It then copies the MAC and update time from the
 * response onto the state and passes the state to save. save upserts the status and then runs the
 * alarm repository's cleanup with the stored status, so a status stored by either path also
 * triggers that cleanup.
 */
package it.prilabex.remotecontrol.mvp.usecases.statusrefresh;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeaterStatus;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;

import rx.Single;
import rx.schedulers.Schedulers;

public class StatusRefreshModel implements StatusRefreshMVP.Model {

  private final WebApi.WebService api;
  private final IStatusRepository statusRepository;
  private final IHeaterRepository heaterRepository;
  private final Context mAppContext;
  private final IAlarmRepository alarmRepository;

  public StatusRefreshModel(Context context) {
    mAppContext = context.getApplicationContext();
    api = WebApi.get().getService();
    statusRepository = new RequeryStatusRepository(mAppContext);
    heaterRepository = new RequeryHeaterRepository(mAppContext);
    alarmRepository = new RequeryAlarmRepository(mAppContext);
  }

  /**
   * The whole chain, including the lookup, subscribes on the io scheduler. A lookup that ends
   * without a non-null heater fails with NoSuchElementException.
   */
  @Override public Single<Status> fetch(String mac) {
    return heaterRepository.retrieve(mac)
        .first(heater -> heater != null)
        .toSingle()
        .flatMap(this::fetchStatus)
        .subscribeOn(Schedulers.io());
  }

  /**
   * deleteOnStatusUpdate runs only after the upsert succeeds, and it receives the status the
   * upsert emitted. A failed upsert skips it.
   */
  @Override public Single<Status> save(Status status) {
    return statusRepository.upsert(status)
        .doOnSuccess(alarmRepository::deleteOnStatusUpdate);
  }

  private Single<Status> fetchStatus(Heater heater) {
    return Single.just(heater)
        .map(input -> new RequestFlow<>(mAppContext, input.getUser(), new GetHeaterStatus(api, input.getMac())))
        .flatMap(flow -> flow.requestWithToken()
            .map(BaseBody::dataResilient)
            .map(statusUpdate -> {
              // The response carries the MAC and update time beside the state, so they are copied
              // onto it before saving. Without this step the stored status would not carry this
              // heater's MAC or update time.
              statusUpdate.state.setMac(statusUpdate.mac);
              statusUpdate.state.setLastEdited(statusUpdate.updatedAt);
              return statusUpdate.state;
            }))
        .flatMap(this::save);
  }

  @Override public void onDestroy() {
    statusRepository.onDestroy();
    heaterRepository.onDestroy();
    alarmRepository.onDestroy();
  }
}
