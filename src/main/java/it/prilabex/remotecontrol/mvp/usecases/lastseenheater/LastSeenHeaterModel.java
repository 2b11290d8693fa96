/*
 * Writes the mac into a private SharedPreferences file under key "mac"; nothing here reads it
 * back, and onDestroy has nothing to release.
 */
package it.prilabex.remotecontrol.mvp.usecases.lastseenheater;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the mac of the heater seen last in the app's preferences.
 */
public class LastSeenHeaterModel implements LastSeenHeaterMVP.Model {

    private static final String PREFERENCES = "last_seen_heater";
    private static final String KEY_MAC = "mac";

    private final SharedPreferences preferences;

    public LastSeenHeaterModel(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void save(String mac) {
        // apply returns at once and writes to disk in the background; a later save replaces the
        // value, and a null mac removes the key.
        preferences.edit().putString(KEY_MAC, mac).apply();
    }

    @Override
    public void onDestroy() {

    }
}
