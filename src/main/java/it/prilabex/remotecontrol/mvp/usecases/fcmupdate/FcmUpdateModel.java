/*
 * Applies an update payload, a string map, to local storage. Heater status updates come as a JSON
 * list under HeatersState, and each is compared by timestamp with the stored heater. Newer ones
 * carrying a state are saved, newer ones without a state are fetched through StatusRefreshModel,
 * and MACs whose fetch fails are batched into a scheduled job and emitted. Alarms under
 * HeaterAlarm are upserted, with a notification when new or changed, or deleted with their
 * notification hidden when inactive. The model owns three repositories and releases them in
 * onDestroy.
 */
package it.prilabex.remotecontrol.mvp.usecases.fcmupdate;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.components.JobScheduler;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.HeaterStateUpdate;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.statusrefresh.StatusRefreshModel;
import it.prilabex.remotecontrol.utils.Logs;
import it.prilabex.remotecontrol.utils.NotificationController;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Single;

@SuppressWarnings({"WeakerAccess", "ConstantConditions"})
public class FcmUpdateModel implements FcmUpdateMVP.Model {

    // Keys of the payload map whose values are JSON arrays: HeatersState holds HeaterStateUpdate
    // objects and HeaterAlarm holds Alarm objects.
    private static final String HEATERS_STATE = "HeatersState";
    private static final String HEATER_ALARM = "HeaterAlarm";

    private final Context mAppContext;
    private final IHeaterRepository heaterRepository;
    private final IStatusRepository statusRepository;
    private final IAlarmRepository alarmRepository;
    // Fetches a heater's status directly when a newer state update arrives without a state body.
    private final StatusRefreshModel statusRefreshModel;

    public FcmUpdateModel(Context context) {
        this.mAppContext = context.getApplicationContext();
        this.statusRepository = new RequeryStatusRepository(mAppContext);
        this.heaterRepository = new RequeryHeaterRepository(mAppContext);
        this.alarmRepository = new RequeryAlarmRepository(mAppContext);

        this.statusRefreshModel = new StatusRefreshModel(mAppContext);
    }

    @Override public void onDestroy() {
        heaterRepository.onDestroy();
        alarmRepository.onDestroy();
        statusRepository.onDestroy();
    }

    @Override
    public Observable<List<String>> onSendToUpdateStatus(Map<String, String> update) {
        // concatMap checks updates one at a time in list order. Each yields null when saved or
        // already current, the MAC when a fetch is needed, or nothing when the stored heater is
        // null. Example: A newer with a state, B newer without one and C older give [null, "B",
        // null]; B is then fetched, and the stream emits [] on success or ["B"] after scheduling
        // it.
        return Observable.just(update)
                .map(data -> {
                    // A payload without the key still yields one empty list, so the stream emits
                    // an empty MAC list and schedules nothing.
                    if(!data.containsKey(HEATERS_STATE)) return new ArrayList<HeaterStateUpdate>();

                    Type listType = new TypeToken<List<HeaterStateUpdate>>(){}.getType();
                    return new Gson().fromJson(data.get(HEATERS_STATE), listType);
                }).doOnNext(heaterStateUpdates -> {
                    for(HeaterStateUpdate stateUpdate : heaterStateUpdates) {
                        Logs.fcm("________Updated STATUS_________");
                        Logs.fcm((stateUpdate.state != null ? stateUpdate.state.toString() : "Null status"));
                        Logs.fcm((stateUpdate.updatedAt != null ? stateUpdate.updatedAt.toString() : "Null update date"));
                        Logs.fcm((stateUpdate.mac != null ? stateUpdate.mac : "Null mac"));
                        Logs.fcm("_______________________________");
                    }
                })
                .flatMap(list -> Observable.from(list)
                        .concatMap(this::checkIfStatusUpdateNeededAndUpdate)
                ).toList()
                .flatMap(this::updateStatusElseScheduleUpdate);

    }

    @Override
    public void onSendToUpdateHeater(String username) {
        // Only schedules a job for this user's heaters; nothing is fetched or stored here.
        JobScheduler.scheduleHeatersUpdate(mAppContext, username);
    }

    @Override
    public void onCancelAlarm(String mac) {
        // Only the notification is hidden; the stored alarm stays in the repository.
        NotificationController.hideAlarmNotification(mAppContext, mac);
    }

    @Override
    public Observable<Alarm> onSendToUpdateAlarm(Map<String, String> update) {
        // A payload without HeaterAlarm gives an empty list, so the stream completes without
        // emitting. The flatMap below lets alarms run concurrently, so emissions need not follow
        // list order, and cleared alarms emit null.
        return Observable.just(update)
                .map(data -> {
                    if(!data.containsKey(HEATER_ALARM)) return new ArrayList<Alarm>();

                    Type listType = new TypeToken<List<Alarm>>(){}.getType();
                    return new Gson().fromJson(data.get(HEATER_ALARM), listType);
                })
                .doOnNext(alarmList -> {
                    for(Alarm alarm : alarmList) {
                        Logs.fcm("________Updated ALARM_________");
                        Logs.fcm((alarm.getAlarmCode() != null ? alarm.getAlarmCode() : "Null alarmCode"));
                        Logs.fcm((alarm.getReceivedAt() != null ? alarm.getReceivedAt().toString() : "Null update date"));
                        Logs.fcm((alarm.getMac() != null ? alarm.getMac() : "Null mac"));
                        Logs.fcm("_______________________________");
                    }
                })
                .flatMap(list -> Observable.from(list)
                        .flatMap(this::checkIfAlarmNeedNotifAndUpdate)
                );
    }

    // Fetches each MAC in turn, turning a success into null and a failure into its MAC, so one
    // failed fetch does not stop the rest. The failed MACs are scheduled together in one
    // status-update job and also emitted; an empty result schedules nothing.
    private Observable<List<String>> updateStatusElseScheduleUpdate(List<String> macList) {
        return Observable.from(macList).filter(mac -> mac != null)
                .concatMap(mac -> statusRefreshModel.fetch(mac).toObservable()
                        .map(status -> (String)null)
                        .onErrorResumeNext(throwable -> Observable.just(mac))
                ).filter(s -> s!=null).toList()
                .doOnNext(macToSchedule -> {
                   if(!macToSchedule.isEmpty()) {
                       JobScheduler.scheduleStatusUpdate(mAppContext, macToSchedule);
                   }
                });
    }

    private Observable<String> checkIfStatusUpdateNeededAndUpdate(HeaterStateUpdate heaterStateUpdate) {
        Logs.fcm("Checking if " + heaterStateUpdate.mac + " needs an update");
        return heaterRepository.retrieve(heaterStateUpdate.mac).first()
                .filter(heater->heater!=null)
                .flatMap(heater -> {
                    // The format only serves the two log lines; the comparison below uses epoch
                    // milliseconds, so locale and time zone do not affect it.
                    SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
                    Logs.fcm("STATUS UPDATE: Local last update was at " + serverDateFormat.format(heater.getLastEdited()));
                    Logs.fcm("STATUS UPDATE: Updated was at " + serverDateFormat.format(heaterStateUpdate.updatedAt));
                    
                    // Only a strictly newer update is applied: with local lastEdited at 5000 ms,
                    // an update at 5000 ms changes nothing, while one at 5001 ms is saved or
                    // fetched.
                    if(heater.getLastEdited().getTime() < heaterStateUpdate.updatedAt.getTime()) {
                        if(heaterStateUpdate.state != null) {
                            Logs.fcm("Updating status for " + heaterStateUpdate.mac);
                            // The pushed state gets the update's MAC and timestamp before the
                            // upsert, and the saved result maps to null so it drops out of the MAC
                            // list.
                            heaterStateUpdate.state.setMac(heaterStateUpdate.mac);
                            heaterStateUpdate.state.setLastEdited(heaterStateUpdate.updatedAt);
                            return saveStatus(heaterStateUpdate.state)
                                    .toObservable()
                                    .map(status -> null);
                        } else {
                            Logs.fcm("Status for " + heaterStateUpdate.mac + " needs an update");
                            // A newer update without a state body cannot be saved, so its MAC is
                            // passed on to be fetched.
                            return Observable.just(heaterStateUpdate.mac);
                        }
                    } else {
                        Logs.fcm("NOT updating status for " + heaterStateUpdate.mac);
                        // Emits an explicit null rather than completing empty, which the null
                        // filter in updateStatusElseScheduleUpdate removes.
                        return Observable.just(null);
                    }
                });
    }

    private Single<Status> saveStatus(Status status) {
        // deleteOnStatusUpdate receives the upserted status and runs only after the upsert
        // succeeds.
        return statusRepository.upsert(status).doOnSuccess(alarmRepository::deleteOnStatusUpdate);
    }

    private Observable<Alarm> checkIfAlarmNeedNotifAndUpdate(Alarm alarm) {
        // An active alarm is notified only when no alarm is stored for its MAC or the stored one
        // is not equal to it, so a repeated identical alarm stays silent; it is then upserted and
        // the saved alarm emitted. An inactive alarm is deleted by MAC, its notification hidden,
        // and null emitted.
        if(Alarm.isActive(alarm)) {
            return alarmRepository.retrieveOrNull(alarm.getMac()).doOnNext(stored -> {
                if(stored==null || !stored.equals(alarm)) {
                    showAlarmNotification(alarm);
                }
            }).flatMap(stored -> alarmRepository.upsert(alarm).toObservable());
        } else {
            return alarmRepository.delete(alarm.getMac()).toObservable()
                    .doOnNext(number -> NotificationController.hideAlarmNotification(mAppContext, alarm.getMac()))
                    .map(number -> null);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // SHOW NOTIFICATIONS
    // ---------------------------------------------------------------------------------------------

    private void showAlarmNotification(Alarm alarm) {
        // Runs as its own subscription, apart from the returned stream: the upsert does not wait
        // for it, and its errors, such as no stored heater for the MAC, go to
        // ErrorHandler.analyzeError instead of the caller.
        heaterRepository.retrieve(alarm.getMac()).first(heater -> heater!=null)
                .map(heater -> {
                    NotificationController.showAlarmNotification(mAppContext, alarm, heater);
                    return heater;
                })
                .subscribe(heater -> {
                    // Ok
                }, ErrorHandler::analyzeError);

    }
}
