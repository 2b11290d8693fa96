package it.prilabex.remotecontrol;

import java.lang.reflect.Field;

import it.prilabex.remotecontrol.mvp.components.DbUtils;

/**
 * Robolectric gives each test a new application and closes its databases afterwards, while DbUtils keeps one
 * store for the process: each test starts from a new store over its own database.
 */
public final class TestDatabase {

    private TestDatabase() {
    }

    public static void reset() {
        try {
            Field store = DbUtils.class.getDeclaredField("dataStore");
            store.setAccessible(true);
            store.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
