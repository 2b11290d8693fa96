package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import io.requery.query.Result;
import io.requery.sql.RowCountException;

import it.prilabex.remotecontrol.interfaces.IProgramTableRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;

import rx.Observable;
import rx.Single;

public class RequeryProgramTableRepository extends RequeryRepository implements IProgramTableRepository {

    public RequeryProgramTableRepository(Context context) {
        super(context);
    }

    @Override
    public Observable<ProgramTable> retrieve(String heaterMac) {
        // Re-emits on table change. The table is null when no row matches the mac.
        return db().select(ProgramTable.class)
                .where(ProgramTable.MAC.eq(heaterMac))
                .get()
                .toSelfObservable()
                .filter(result -> result != null)
                .map(Result::firstOrNull);
    }

    @Override
    public Single<ProgramTable> upsert(ProgramTable programTable) {
        // RowCountException falls back to a plain insert. Any other failure, including one thrown
        // by upsert itself, goes to onError. The programs are saved first, since the table's
        // cascade saves only programs added to its list.
        return Single.create(singleSubscriber -> {
            try {
                boolean weekly = programTable.isIsWeeklyEnabled();
                db().upsert(programTable.getProgramList()).toBlocking().value();
                // Saving the programs reloads their table from the database, dropping its unsaved flag.
                programTable.setIsWeeklyEnabled(weekly);
                singleSubscriber.onSuccess(db().upsert(programTable).toBlocking().value());
            } catch (RowCountException e) {
                // No existing entity, insert it
                singleSubscriber.onSuccess(db().insert(programTable).toBlocking().value());
            } catch (Exception e) {
                singleSubscriber.onError(e);
            }
        });
    }

    @Override
    public Single<Integer> delete(String heaterMac) {
        return db().delete(ProgramTable.class)
                .where(ProgramTable.MAC.eq(heaterMac))
                .get()
                .toSingle();
    }
}
