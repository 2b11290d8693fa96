package it.prilabex.remotecontrol;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import cloud.StandInCloud;

import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.observers.TestSubscriber;

/**
 * The stand-in cloud of this test JVM, and the state sign-in leaves behind in the app. WebApi reads its base URL
 * once per process, so the stand-in starts once, before the first WebApi.get(), and every test class shares it;
 * each test uses its own account and heaters.
 */
public final class TestCloud {

    private static final String PASSWORD = "secret";

    private static StandInCloud cloud;
    private static int users;
    private static int heaters;

    private TestCloud() {
    }

    public static synchronized StandInCloud cloud() {
        if (cloud == null) {
            cloud = new StandInCloud();
            try {
                System.setProperty(WebApi.BASE_URL_PROPERTY, cloud.start());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return cloud;
    }

    /**
     * A new account of the cloud, kept with its password by AccountManager and saved as the last account, as
     * sign-in leaves it.
     */
    public static synchronized String signedInUser(Context context) {
        String email = "user" + (++users) + "@example.com";
        cloud().addAccount(email, PASSWORD);
        Account account = new Account(email, context.getString(R.string.authenticator_account_type));
        AccountManager.get(context).addAccountExplicitly(account, PASSWORD, null);
        new PrefLastAccountRepository(context).save(email);
        return email;
    }

    /**
     * A new heater in the user's account of the cloud; returns its mac.
     */
    public static synchronized String heaterOf(String user, String name) {
        heaters++;
        String mac = String.format(Locale.US, "10:00:00:00:%02X:%02X", heaters / 256, heaters % 256);
        cloud().addHeater(user, mac, name);
        return mac;
    }

    public static <T> T value(Single<T> single) {
        TestSubscriber<T> subscriber = await(single);
        if (!subscriber.getOnErrorEvents().isEmpty()) {
            throw new AssertionError("Failed", subscriber.getOnErrorEvents().get(0));
        }
        return subscriber.getOnNextEvents().get(0);
    }

    public static Throwable error(Single<?> single) {
        TestSubscriber<?> subscriber = await(single);
        subscriber.assertNoValues();
        return subscriber.getOnErrorEvents().get(0);
    }

    /**
     * Waits until the condition holds, running meanwhile what is handed to the main thread as the main thread's
     * clock moves on (animations, drawer slides).
     */
    public static void until(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits for the Single, running meanwhile what it hands to the main thread.
     */
    private static <T> TestSubscriber<T> await(Single<T> single) {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        single.subscribe(subscriber);
        long end = System.currentTimeMillis() + 20000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            subscriber.awaitTerminalEvent(10, TimeUnit.MILLISECONDS);
        }
        subscriber.assertTerminalEvent();
        return subscriber;
    }
}
