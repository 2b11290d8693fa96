/*
 * Refreshes one locally stored heater from the server and writes the results to local
 * repositories. fetch finds the stored heater by mac, then runs four token-authenticated requests
 * in turn (heater, alarm, status, program table). Each request is built as a RequestFlow with the
 * heater's user and mac, and each saves its result through the matching repository. Every step
 * hands the heater on to the next and turns its own failure into that same heater, so one failed
 * request does not stop the later ones.
 */
package it.prilabex.remotecontrol.mvp.usecases.heaterrefresh;

import android.content.Context;

import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IProgramTableRepository;
import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeater;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeaterAlarm;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetHeaterStatus;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.GetProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.entities.http.response.BaseBody;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryProgramTableRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;

import rx.Single;
import rx.schedulers.Schedulers;

public class HeaterRefreshModel implements HeaterRefreshMVP.Model{

    private final WebApi.WebService api;

    private final IStatusRepository statusRepository;
    private final IHeaterRepository heaterRepository;
    private final IAlarmRepository alarmRepository;

    private final IProgramTableRepository programRepository;

    private final Context mAppContext;

    /**
     * The application context is kept rather than the one passed in, so the repositories and
     * request flows built from it do not hold on to the caller's Activity; repositories are
     * created per model instance.
     */
    public HeaterRefreshModel(Context context){
        mAppContext = context.getApplicationContext();
        api = WebApi.get().getService();

        statusRepository = new RequeryStatusRepository(mAppContext);
        heaterRepository = new RequeryHeaterRepository(mAppContext);
        alarmRepository = new RequeryAlarmRepository(mAppContext);
        programRepository = new RequeryProgramTableRepository(mAppContext);
    }

    /**
     * fetch heater, alarm, status and program table of given mac
     * @param mac the heater mac to refresh
     * @return fetched heater into single
     */
    @Override
    public Single<Heater> fetch(String mac) {
        // retrieve may emit null before a stored heater; first keeps the first non-null one, and
        // if the stream ends with none the Single fails with NoSuchElementException before any
        // request is made. Subscription happens on the io scheduler, so the local lookup and the
        // requests start off the caller's thread.
        return heaterRepository.retrieve(mac)
                .first(heater -> heater != null)
                .toSingle()
                .flatMap(this::fetchHeater)
                .flatMap(this::fetchAlarm)
                .flatMap(this::fetchStatus)
                .flatMap(this::fetchProgramTable)
                .subscribeOn(Schedulers.io());
    }

    /**
     * save the Status, then delete the Alarm belonging to it
     */
    @Override
    public Single<Status> save(Status status) {
        // doOnSuccess runs only after the upsert succeeds and receives the saved Status, so alarm
        // removal is keyed on what was stored; an upsert failure skips it and reaches the caller.
        return statusRepository.upsert(status).doOnSuccess(saved -> alarmRepository.deleteOnStatusUpdate(saved));
    }

    @Override
    public Single<ProgramTable> save(ProgramTable table) {
        return programRepository.upsert(table);
    }

    @Override
    public Single<Heater> save(Heater heater) {
        return heaterRepository.upsert(heater);
    }

    @Override
    public Single<Alarm> save(Alarm alarm) {
        return alarmRepository.upsert(alarm);
    }

    /**
     * fetch status and save it. once done return input heater
     */
    private Single<Heater> fetchStatus(Heater heater){
        // The fetched Status is only saved, then replaced by the input heater; onErrorReturn also
        // yields that heater if the request or the save fails, so this step never fails the chain.
        return Single.just(heater)
                .map(input -> new RequestFlow<>(mAppContext, input.getUser(), new GetHeaterStatus(api, input.getMac())))
                .flatMap(flow -> flow.requestWithToken()
                    .map(BaseBody::dataResilient)
                    .map(update -> {
                        // The response carries mac and update time beside the state itself, so
                        // they are copied onto the Status before saving; otherwise it would be
                        // stored without them.
                        update.state.setMac(update.mac);
                        update.state.setLastEdited(update.updatedAt);
                        return update.state;
                    })
                )
                .flatMap(this::save)
                .map(status -> heater)
                .onErrorReturn(e -> heater);
    }

    /**
     * Same pattern as fetchStatus: the saved table is dropped in favour of the input heater, and
     * any request or save failure falls back to that heater.
     */
    private Single<Heater> fetchProgramTable(Heater heater){
        return Single.just(heater)
                .map(input -> new RequestFlow<>(mAppContext, input.getUser(), new GetProgramTable(api, input.getMac())))
                .flatMap(flow -> flow.requestWithToken()
                    .map(BaseBody::dataResilient)
                    .map(table -> {
                        // The mac comes from the heater being refreshed, not from the response; it
                        // is stamped on every program too, so the rows can be found again by mac.
                        table.setMac(heater.getMac());
                        for (Program program : table.getProgramList()) {
                            program.setMac(heater.getMac());
                        }
                        return table;
                    })
                )
                .flatMap(this::save)
                .map(table -> heater)
                .onErrorReturn(e -> heater);
    }

    /**
     * Unlike the other steps, this one passes on the heater saved from the server response, so the
     * later steps use its user and mac; the stored heater is used only when the request or save
     * fails.
     */
    private Single<Heater> fetchHeater(Heater heater){
        return Single.just(heater)
                .map(input -> new RequestFlow<>(mAppContext, input.getUser(), new GetHeater(api, input.getMac())))
                .flatMap(flow -> flow.requestWithToken().map(BaseBody::dataResilient))
                .flatMap(this::save)
                .onErrorReturn(e -> heater);
    }

    private Single<Heater> fetchAlarm(Heater heater){
        return Single.just(heater)
                .map(input -> new RequestFlow<>(mAppContext, input.getUser(), new GetHeaterAlarm(api, input.getMac())))
                .flatMap(flow -> flow.requestWithToken()
                    .map(BaseBody::dataResilient)
                    .map(alarm -> {
                        // The alarm gets the mac of the heater being refreshed, not one from the
                        // response, before it is upserted.
                        alarm.setMac(heater.getMac());
                        return alarm;
                    })
                )
                .flatMap(this::save)
                .map(alarm -> heater)
                .onErrorReturn(e -> heater);
    }

    @Override
    public void onDestroy() {
        statusRepository.onDestroy();
        heaterRepository.onDestroy();
        alarmRepository.onDestroy();
    }
}
