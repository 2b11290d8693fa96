package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;

import io.requery.Persistable;
import io.requery.rx.SingleEntityStore;

import it.prilabex.remotecontrol.mvp.components.DbUtils;

/**
 * Base of the repositories kept in the local database: all of them share DbUtils' one store.
 */
public abstract class RequeryRepository {

    private final Context mAppContext;

    public RequeryRepository(Context context) {
        mAppContext = context.getApplicationContext();
    }

    protected SingleEntityStore<Persistable> db() {
        return DbUtils.getDB(mAppContext);
    }

    /**
     * The store is shared by the whole process, so it stays open.
     */
    public void onDestroy() {

    }
}
