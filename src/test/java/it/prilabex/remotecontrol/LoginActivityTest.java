/*
 * Each test sets up LoginActivity through Robolectric, types into the email and password fields,
 * and taps the fab or a mode button. send then blocks until the progress bar goes away. Outcomes
 * are read from three places: the AccountManager under the app's account type, the last-account
 * preference, and the cloud's count of sign-ins. A refused request shows as a snackbar with the
 * activity still open. An accepted one shows as the activity finishing with RESULT_OK.
 */
package it.prilabex.remotecontrol;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cloud.StandInCloud;

import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in screen against the stand-in cloud: sign in, register, password reset, and the stored accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit builds a new instance for every test, so each test calls TestCloud.cloud() afresh.
     */
    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountManager accounts = AccountManager.get(context);
    /**
     * Accounts are stored and looked up under this type, so the checks count only this app's
     * accounts.
     */
    private final String type = context.getString(R.string.authenticator_account_type);

    @Test
    public void signInStoresTheAccountItsTokenAndTheLastAccount() {
        cloud.addAccount("login-in@example.com", "pass1");
        LoginActivity activity = send(start(), "login-in@example.com", "pass1");

        Account account = new Account("login-in@example.com", type);
        assertEquals("pass1", accounts.getPassword(account));
        assertNotNull(accounts.peekAuthToken(account, RequestFlow.AUTH_TOKEN_TYPE));
        assertEquals("login-in@example.com", lastAccount());
        // Exactly one sign-in is expected, so a repeated request would show up as 2.
        assertEquals(1, cloud.signIns("login-in@example.com"));
        assertFinishedOk(activity);
    }

    @Test
    public void refusedAnswersShowTheServersReasonAndStoreNothing() {
        cloud.addAccount("login-wrong@example.com", "pass1");
        // Three refusals in turn, each on a fresh screen: a wrong password for a known account, a
        // registration for an email that already exists, and a reset for an email the cloud does
        // not know.
        LoginActivity wrongPassword = send(start(), "login-wrong@example.com", "nope");
        assertEquals(context.getString(R.string.error_message_no_credential), snackbar(wrongPassword));
        assertFalse(wrongPassword.isFinishing());

        LoginActivity registered = start();
        // After register is tapped, the fab sends a registration instead of a sign-in.
        click(registered.register);
        send(registered, "login-wrong@example.com", "pass2");
        assertEquals(context.getString(R.string.error_message_registration_not_completed), snackbar(registered));

        LoginActivity unknownReset = start();
        click(unknownReset.resetPassword);
        // A reset needs only the email, so the password is left empty.
        send(unknownReset, "login-nobody@example.com", "");
        assertEquals(context.getString(R.string.error_message_no_credential), snackbar(unknownReset));

        // None of the three refusals may leave an account or a last-account value behind.
        assertEquals(0, accounts.getAccountsByType(type).length);
        assertNull(lastAccount());
    }

    @Test
    public void emptyFieldsShowTheirErrorsAndSendNothing() {
        LoginActivity activity = start();
        click(activity.fab);

        assertEquals(context.getString(R.string.login_error_email), activity.emailFieldContainer.getError());
        assertEquals(context.getString(R.string.login_error_password), activity.passwordFieldContainer.getError());
        // The progress bar stays GONE, which shows that no request was started after validation
        // failed.
        assertEquals(View.GONE, activity.progress.getVisibility());
    }

    @Test
    public void registeredAccountIsSignedIn() {
        LoginActivity activity = start();
        click(activity.register);
        send(activity, "login-new@example.com", "pass2");

        // Registering a new email also counts one sign-in, so the new account is signed in
        // straight away.
        assertEquals(1, cloud.signIns("login-new@example.com"));
        assertEquals("pass2", accounts.getPassword(new Account("login-new@example.com", type)));
        assertEquals("login-new@example.com", lastAccount());
        assertFinishedOk(activity);
    }

    @Test
    public void passwordResetIsConfirmed() {
        cloud.addAccount("login-reset@example.com", "pass1");
        LoginActivity activity = start();
        click(activity.resetPassword);
        send(activity, "login-reset@example.com", "");

        assertEquals(context.getString(R.string.login_reset_password_sent, "login-reset@example.com"),
                snackbar(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void continueAsMakesTheStoredAccountTheLastOne() {
        accounts.addAccountExplicitly(new Account("login-kept@example.com", type), "pass1", null);
        LoginActivity activity = start();
        assertEquals("login-kept@example.com", activity.continueAs.getText().toString());

        click(activity.continueAs);

        assertEquals("login-kept@example.com", lastAccount());
        assertFinishedOk(activity);
    }

    @Test
    public void accountFromTheChooserBecomesTheLastOne() {
        accounts.addAccountExplicitly(new Account("login-other@example.com", type), "pass1", null);
        LoginActivity activity = start();
        click(activity.findViewById(R.id.login_choose_email));

        // The chooser is started for a result, and the test answers it with the name under
        // KEY_ACCOUNT_NAME, as a picker would.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "login-other@example.com"));

        assertEquals("login-other@example.com", lastAccount());
        assertFinishedOk(activity);
    }

    private LoginActivity start() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper before the caller checks anything.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Fills the fields, taps the fab and waits until the request is answered.
     */
    private static LoginActivity send(LoginActivity activity, String email, String password) {
        activity.emailField.setText(email);
        activity.passwordField.setText(password);
        click(activity.fab);
        // until stops as soon as the bar is not VISIBLE, and the next assert also rules out
        // INVISIBLE.
        TestCloud.until(() -> activity.progress.getVisibility() != View.VISIBLE);
        assertEquals(View.GONE, activity.progress.getVisibility());
        return activity;
    }

    private String lastAccount() {
        // toBlocking().first() waits for the repository's first value, and the tests expect null
        // when nothing was saved.
        return new PrefLastAccountRepository(context).retrieve().toBlocking().first();
    }

    private static String snackbar(Activity activity) {
        // The snackbar's text view exists only once a snackbar is shown, so the lookup waits for
        // it.
        TestCloud.until(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        return ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static void assertFinishedOk(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
