/*
 * Keeps at most one alarm per heater MAC in the Requery store, with its description rows held in a
 * separate table linked by that MAC. retrieve streams the alarm with its descriptions attached.
 * upsert replaces the descriptions, then keeps or drops the alarm depending on whether it is
 * active. deleteOnStatusUpdate removes the alarm when a status reports no alarm. All queries go
 * through db() from the parent repository.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import io.requery.query.Result;
import io.requery.sql.RowCountException;

import it.prilabex.remotecontrol.interfaces.IAlarmRepository;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.AlarmDescription;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.Logs;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

public class RequeryAlarmRepository extends RequeryRepository implements IAlarmRepository {
    public RequeryAlarmRepository(Context context) {
        super(context);
    }

    @Override
    public Observable<Alarm> retrieve(String mac) {
        // Re-emits whenever the table changes. When no alarm matches, firstOrNull yields null,
        // which fillDescriptions passes through as a null item. Each new alarm ends the
        // description query of the one before.
        return db().select(Alarm.class)
                .where(Alarm.MAC.eq(mac))
                .get()
                .toSelfObservable()
                .map(Result::firstOrNull)
                .switchMap(this::fillDescriptions);
    }

    /**
     * Unlike retrieve, emits once, leaves the descriptions unloaded and gives null when no row
     * matches.
     */
    @Override
    public Observable<Alarm> retrieveOrNull(String mac) {
        return db().select(Alarm.class)
                .where(Alarm.MAC.eq(mac))
                .get()
                .toObservable()
                .firstOrDefault(null);
    }


    @Override
    public Single<Alarm> upsert(Alarm alarm) {
        // The description delete and the alarm write share one transaction, so old descriptions
        // never outlive a rewrite. An inactive alarm is removed outright and the transaction
        // result is null. A RowCountException from the update lands in the catch after the
        // descriptions are already deleted, and the insert then runs in that same transaction.
        return db().runInTransaction(store -> {
            try {
                store.delete(AlarmDescription.class).where(AlarmDescription.ALARM_ID.eq(alarm.getMac())).get().value();
                if (Alarm.isActive(alarm)) {
                    return store.update(alarm);
                } else {
                    store.delete(Alarm.class).where(Alarm.MAC.eq(alarm.getMac())).get().value();
                    return null;
                }
            } catch (RowCountException e) {
                // No existing entity, insert it
                return store.insert(alarm);
            }
        });
    }


    @Override
    public Single<Integer> delete(String mac) {
        // Emits the number of alarm rows removed. Description rows are not touched here.
        return db().delete(Alarm.class).where(Alarm.MAC.eq(mac)).get().toSingle();
    }

    @Override
    public void deleteOnStatusUpdate(Status status) {
        if (status.getAlarm() == null)
            return;
        // Both "0" and "00" count as no alarm. A status whose alarm is null leaves the table
        // alone. The delete is started on the io scheduler and not awaited: the count is only
        // logged, and errors go to ErrorHandler.
        if ("0".equals(status.getAlarm()) || "00".equals(status.getAlarm())) {
            delete(status.getMac())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            integer -> Logs.repository("Alarms deleted: " + integer),
                            ErrorHandler::analyzeError);
        }
    }

    private Observable<Alarm> fillDescriptions(Alarm al) {
        // Emitting a null item lets retrieve still signal that no alarm exists.
        if (al == null) return Observable.just(null);
        return db().select(AlarmDescription.class)
                .where(AlarmDescription.ALARM_ID.eq(al.getMac()))
                .get()
                .toSelfObservable()
                .map(Result::toList)
                .map(list -> {
                    // Clearing first keeps the list from growing on each re-emission. The same
                    // Alarm instance is changed in place and emitted again each time.
                    al.getDescriptions().clear();
                    al.getDescriptions().addAll(list);
                    return al;
                });
    }
}
