/*
 * Holds the latest status for each heater MAC in the Requery store. retrieve never emits null:
 * when no row exists it substitutes an unsaved placeholder. upsert tries an update and falls back
 * to an insert, reading the stored row back only to log it. updateAttr loads the stored status,
 * changes one named attribute through AttrServer and writes the whole row back.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import io.requery.sql.RowCountException;

import it.prilabex.remotecontrol.interfaces.IStatusRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.Logs;

import java.util.Date;

import rx.Observable;
import rx.Single;

public class RequeryStatusRepository extends RequeryRepository implements IStatusRepository {
    public RequeryStatusRepository(Context context) {
        super(context);
    }

    @Override
    public Observable<Status> retrieve(String mac) {
        return db().select(Status.class)
                .where(Status.MAC.eq(mac))
                .get()
                .toSelfObservable()
                .filter(result -> result != null)
                .map(result -> result.firstOr(emptyStatus(mac)));
    }

    @Override
    public Single<Integer> delete(String mac) {
        return db().delete(Status.class)
                .where(Status.MAC.eq(mac))
                .get()
                .toSingle();
    }

    @Override
    public Single<Status> upsert(Status status) {
        return Single.create(singleSubscriber -> {
            try {
                // A timestamp the caller already set is kept, so only new statuses get the current
                // time.
                if (status.getLastEdited() == null) {
                    status.setLastEdited(new Date());
                }
                // An update that matches no row throws RowCountException and reaches the insert
                // branch. The value emitted is the one the write returned, not the row read back
                // for logging.
                Status updated = db().update(status).toBlocking().value();
                Status actual = db().findByKey(Status.class, status.getMac()).toBlocking().value();
                Logs.repository("Status updated: " + updated);
                Logs.repository("Status  actual: " + actual);
                singleSubscriber.onSuccess(updated);
            } catch (RowCountException e) {
                // No existing entity, insert it
                Status inserted = db().insert(status).toBlocking().value();
                Status actual = db().findByKey(Status.class, status.getMac()).toBlocking().value();
                Logs.repository("Status inserted: " + inserted);
                Logs.repository("Status   actual: " + actual);
                singleSubscriber.onSuccess(inserted);
            } catch (Exception e) {
                singleSubscriber.onError(e);
            }
        });
    }

    @Override
    public Single<Status> updateAttr(String heaterMac, String attrName, int attrValue) {
        return Single.create(singleSubscriber -> {
            try {
                Logs.model("Saving attr " + attrName + ": " + attrValue + " to heater " + heaterMac);

                // Works only on a status already stored under this MAC. Any failure in the lookup,
                // the attribute change or the update goes to onError.
                Status status = db().findByKey(Status.class, heaterMac).toBlocking().value();
                AttrServer.updateTargetAttr(status, attrName, attrValue);
                singleSubscriber.onSuccess(db().update(status).toBlocking().value());
            } catch (Exception e) {
                singleSubscriber.onError(e);
            }
        });
    }

    private Status emptyStatus(String heaterMac) {
        Status status = new Status();
        status.setMac(heaterMac);
        // A server id of -1 marks the placeholder apart from a stored status.
        status.setServerId(-1L);
        return status;
    }
}
