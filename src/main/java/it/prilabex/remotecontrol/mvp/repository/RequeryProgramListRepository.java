/*
 * Reads the programs stored for one heater from the shared requery store, matching on the mac
 * column that callers stamp on each program, and returns them as an observable list.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import io.requery.query.Result;

import it.prilabex.remotecontrol.interfaces.IProgramListRepository;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;

import java.util.List;

import rx.Observable;

public class RequeryProgramListRepository extends RequeryRepository implements IProgramListRepository {

    public RequeryProgramListRepository(Context context) {
        super(context);
    }

    /**
     * A mac with no stored programs emits an empty list rather than failing.
     */
    @Override
    public Observable<List<Program>> retrieve(String heaterMac) {
        // Re-emits the heater's programs on every table change.
        return db().select(Program.class)
                .where(Program.MAC.eq(heaterMac))
                .get()
                .toSelfObservable()
                .map(Result::toList);
    }
}
