/*
 * Stores heaters in the Requery store keyed by MAC and grouped by the user's server id. Reads are
 * live query streams, and every write path stamps lastEdited with the current time before saving.
 * deleteOldAndInsertNewForUser swaps a user's whole set inside one transaction. updateHeaters
 * instead syncs by difference against a server list, while updateHeatersBrute deletes and
 * re-inserts. updateTitle chains retrieve into upsert.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;
import android.support.annotation.NonNull;

import io.requery.query.LogicalCondition;
import io.requery.query.Result;
import io.requery.sql.RowCountException;

import it.prilabex.remotecontrol.interfaces.IHeaterRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.utils.Logs;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

public class RequeryHeaterRepository extends RequeryRepository implements IHeaterRepository {

    public RequeryHeaterRepository(Context context) {
        super(context);
    }

    @Override
    public Observable<Heater> retrieve(String mac) {
        // Emits null while no heater has this MAC, and each emission is logged.
        return db().select(Heater.class)
                .where(Heater.MAC.eq(mac))
                .get()
                .toSelfObservable()
                .map(Result::firstOrNull)
                .doOnNext(heater -> Logs.repository("Retrieved heater: " + heater));
    }

    @Override
    public Observable<List<Heater>> retrieveList(String userServerId) {
        return db().select(Heater.class)
                .where(Heater.USER.eq(userServerId))
                .get()
                .toSelfObservable()
                .filter(result -> result != null)
                .map(Result::toList);
    }

    @Override
    public Single<Heater> upsert(Heater heater) {
        // The work runs blocking on the subscriber's thread at subscription time. An update that
        // matches no row throws RowCountException and falls back to an insert. Any other failure
        // goes to onError.
        return Single.create(new Single.OnSubscribe<Heater>() {
            @Override
            public void call(SingleSubscriber<? super Heater> singleSubscriber) {
                heater.setLastEdited(new Date());
                try {
                    singleSubscriber.onSuccess(db().update(heater).toBlocking().value());
                } catch (RowCountException e) {
                    // No existing entity, insert it
                    singleSubscriber.onSuccess(db().insert(heater).toBlocking().value());
                } catch (Exception e) {
                    singleSubscriber.onError(e);
                }
            }
        });
    }


    @Override
    public Single<Boolean> deleteOldAndInsertNewForUser(String userServerId, List<Heater> heaters) {
        return db().runInTransaction(store -> {
            // deleteForUser maps any row count to true, so the insert runs whenever the delete
            // does not throw. A throw from either step leaves the transaction body.
            if (deleteForUser(userServerId).toBlocking().value()) {
                return insertWithLastEditUpdate(heaters).toBlocking().value();
            }
            return false;
        });
    }

    @Override
    public Single<Integer> delete(String heaterMac) {
        return db().delete(Heater.class).where(Heater.MAC.eq(heaterMac)).get().toSingle();
    }

    @Override
    public Single<Heater> updateTitle(String heaterMac, String newShortName) {
        // Waits for the first non-null emission, so it takes effect once the heater exists. The
        // upsert also refreshes lastEdited.
        return retrieve(heaterMac)
                .first(heater -> heater != null)
                .toSingle()
                .map(heater -> {heater.setShortName(newShortName); return heater;})
                .flatMap(this::upsert);
    }

    private Single<Boolean> insertWithLastEditUpdate(List<Heater> heaters) {
        // Changes the caller's heater objects in place, and emits true once the batch insert
        // succeeds.
        return Single.just(heaters)
                .map(hs -> {
                    for (Heater heater : hs) {
                        heater.setLastEdited(new Date());
                        Logs.repository("Inserting Heater: " + heater.getServerId());
                    }
                    return hs;
                })
                .flatMap(hs -> db().insert(hs).map(o -> true));
    }

    @NonNull
    private Single<Boolean> deleteForUser(String userServerId) {
        // The count is dropped, so deleting zero rows still gives true.
        return db().delete(Heater.class)
                .where(Heater.USER.eq(userServerId))
                .get()
                .toSingle()
                .map(integer -> true);
    }

    @SuppressWarnings("ConstantConditions")
    private void updateHeaters(String userServerId, List<Heater> heatersFromRetrofit) {
        // Deletes the user's local heaters whose MAC is missing from the server list, then upserts
        // the whole server list. For example, local A, B, C against server B, D removes A and C
        // and upserts B and D.
        List<Heater> localHeaters = db().select(Heater.class)
                .where(Heater.USER.eq(userServerId))
                .get().toList();
        List<Heater> toBeRemoved = new ArrayList<>();

        for (Heater localHeater : localHeaters) {
            boolean delete = true;
            // Matching is by MAC alone, comparing each local heater against every server heater.
            for (Heater heaterFromRetrofit : heatersFromRetrofit)
                if (localHeater.getMac().equals(heaterFromRetrofit.getMac())) {
                    delete = false;
                }

            if (delete) toBeRemoved.add(localHeater);
        }

        for (Heater heater : toBeRemoved) {
            // Matching on the user as well keeps the same MAC stored under another user in place.
            LogicalCondition<?, ?> where = Heater.USER.eq(userServerId)
                    .and(Heater.MAC.eq(heater.getMac()));
            db().delete(Heater.class).where(where).get().value();
        }

        for (Heater heater : heatersFromRetrofit) {
            heater.setLastEdited(new Date());
        }

        db().upsert(heatersFromRetrofit).toBlocking().value();
    }

    @SuppressWarnings("ConstantConditions")
    private void updateHeatersBrute(String userServerId, List<Heater> heatersFromRetrofit) {
        // Every row for the user is removed and the list is re-inserted, with no transaction
        // around the two steps here.
        db().delete(Heater.class).where(Heater.USER.eq(userServerId)).get().value();

        for (Heater heater : heatersFromRetrofit) {
            heater.setLastEdited(new Date());
            Logs.model("Inserting Heater: " + heater.getServerId());
        }

        db().insert(heatersFromRetrofit).toBlocking().value();
    }
}
