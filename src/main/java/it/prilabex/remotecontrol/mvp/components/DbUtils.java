/*
 * Lazily builds one process-wide reactive requery store over the SQLite database described by the
 * generated entity model, and returns that same instance on every call to getDB. Only the context
 * passed on the first call is used.
 */
package it.prilabex.remotecontrol.mvp.components;

import android.content.Context;

import io.requery.Persistable;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.meta.EntityModel;
import io.requery.rx.RxSupport;
import io.requery.rx.SingleEntityStore;
import io.requery.sql.Configuration;
import io.requery.sql.ConfigurationBuilder;
import io.requery.sql.EntityDataStore;

import it.prilabex.remotecontrol.mvp.entities.entities.Models;

public class DbUtils {

    /**
     * Volatile so that a thread skipping the lock still sees a fully built store published by
     * another thread.
     */
    private static volatile SingleEntityStore<Persistable> dataStore;
    private static final int DB_VERSION = 11;

    public static SingleEntityStore<Persistable> getDB(Context context) {
        if (dataStore == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a store.
            synchronized (EntityDataStore.class) {
                if (dataStore == null) {
                    EntityModel defaultModel = Models.DEFAULT;
                    DatabaseSource source = new DatabaseSource(context, defaultModel, DB_VERSION);
                    source.setLoggingEnabled(true);

                    Configuration configuration =
                            new ConfigurationBuilder(source, defaultModel)
                                    .build();
                    dataStore = RxSupport.toReactiveStore(new EntityDataStore<Persistable>(configuration));
                }
            }
        }

        return dataStore;
    }
}
