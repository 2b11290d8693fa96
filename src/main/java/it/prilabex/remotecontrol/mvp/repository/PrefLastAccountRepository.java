/*
 * Stores the last account name under one key in a private preferences file; retrieve emits the
 * stored value, or null, on subscribing and again whenever that key changes.
 */
package it.prilabex.remotecontrol.mvp.repository;

import android.content.Context;
import android.content.SharedPreferences;

import it.prilabex.remotecontrol.interfaces.ILastAccountRepository;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Keeps the last account used in the app's preferences.
 */
public class PrefLastAccountRepository implements ILastAccountRepository {

    private static final String PREFERENCES = "last_account";
    private static final String KEY_ACCOUNT = "account";

    private final SharedPreferences preferences;

    public PrefLastAccountRepository(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public Observable<String> retrieve() {
        return Observable.create(subscriber -> {
            // The subscription holds the listener, since the preferences keep only a weak reference to it.
            SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
                // Other keys in the same file are ignored; a removed key emits null.
                if (KEY_ACCOUNT.equals(key)) subscriber.onNext(prefs.getString(KEY_ACCOUNT, null));
            };
            // The listener is registered before the first read, so a save landing between the two
            // is not missed; at worst the same value is emitted twice.
            preferences.registerOnSharedPreferenceChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> preferences.unregisterOnSharedPreferenceChangeListener(listener)));
            subscriber.onNext(preferences.getString(KEY_ACCOUNT, null));
        });
    }

    @Override
    public void save(String account) {
        preferences.edit().putString(KEY_ACCOUNT, account).apply();
    }

    @Override
    public void onDestroy() {

    }
}
