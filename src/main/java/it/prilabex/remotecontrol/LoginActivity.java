/*
 * Shows one form that switches among three sections (login, register, reset password) and sends
 * the open section's request to a LoginMVP presenter held by a PresenterManager. The presenter
 * reports through loginView, which is attached only between onStart and onStop. Its answers,
 * errors and loading state come back to onAnswered, onError and onLoading. The section field links
 * the two sides: it picks the request to send and decides what an answer means.
 */
package it.prilabex.remotecontrol;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.usecases.login.LoginMVP;
import it.prilabex.remotecontrol.utils.ErrorSnackbar;

/**
 * Signs in, registers, resets a password, or continues with an account AccountManager already keeps. Any of
 * them makes the account the last account and finishes with RESULT_OK, but the password reset, which only
 * confirms that the mail was asked for. Its fields are bound by the checked-in LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Callers of showForResult compare the returned request code against this value.
     */
    public static final int LOGIN_REQUEST_CODE = 9426;
    /**
     * Kept apart from LOGIN_REQUEST_CODE so the chooser's result is not mistaken for this screen's
     * own result.
     */
    private static final int CHOOSE_ACCOUNT_REQUEST = 9427;

    private static final int SECTION_LOGIN = 0;
    private static final int SECTION_REGISTER = 1;
    private static final int SECTION_RESET_PASSWORD = 2;

    /**
     * Package-private so the binding can assign them; they are null until ButterKnife.bind in
     * onCreate.
     */
    TextView emailField;
    TextView passwordField;
    TextInputLayout emailFieldContainer;
    TextInputLayout passwordFieldContainer;
    Button login;
    Button register;
    CardView panel;
    TextView continueAs;
    View continueAsContainer;
    View loginContainer;
    View progress;
    View registerBackground;
    FloatingActionButton fab;
    Button resetPassword;
    CoordinatorLayout coordinator;

    /**
     * Set only by showSection; read by checkFieldAndLogin and onAnswered.
     */
    private int section;
    private PresenterManager<LoginMVP.Presenter> presenterManager;
    /**
     * Method references bound to this activity, built at construction and reused on every start.
     */
    private final MvpView<String> loginView = new MvpView<>(this::onAnswered, this::onError, this::onLoading, this);

    public static void showForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), LOGIN_REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        presenterManager = new PresenterManager<>(this, new LoginMVP.Factory(), null).bindTo(this);

        // A stored account is offered to continue with; the chooser picks any other.
        Account[] accounts = AccountManager.get(this).getAccountsByType(getString(R.string.authenticator_account_type));
        // Only the first stored account is offered; with none, the row is hidden.
        continueAsContainer.setVisibility(accounts.length > 0 ? View.VISIBLE : View.GONE);
        if (accounts.length > 0) continueAs.setText(accounts[0].name);
        // Reads the label at click time, so it passes whatever account name was set above.
        continueAs.setOnClickListener(v -> onAccountChosen(continueAs.getText().toString()));
        // Every creation, including a recreation, opens on the login section, because section is
        // not kept in the bundle.
        showLoginSection();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenterManager.get().addView(loginView);
    }

    @Override
    protected void onStop() {
        presenterManager.get().removeView(loginView);
        super.onStop();
    }

    void showLoginSection() {
        showSection(SECTION_LOGIN);
    }

    void showRegisterSection() {
        showSection(SECTION_REGISTER);
    }

    void showResetPasswordUi() {
        showSection(SECTION_RESET_PASSWORD);
    }

    /**
     * The open section's button is disabled and the others stay enabled. For example,
     * SECTION_REGISTER gives login enabled, register disabled, register background visible,
     * password shown and the reset button gone.
     */
    private void showSection(int section) {
        this.section = section;
        login.setEnabled(section != SECTION_LOGIN);
        register.setEnabled(section != SECTION_REGISTER);
        registerBackground.setVisibility(section == SECTION_REGISTER ? View.VISIBLE : View.GONE);
        passwordFieldContainer.setVisibility(section == SECTION_RESET_PASSWORD ? View.GONE : View.VISIBLE);
        resetPassword.setVisibility(section == SECTION_LOGIN ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the open section's request once its fields are valid; an invalid field shows its error instead.
     */
    void checkFieldAndLogin() {
        // The email is trimmed, but the password is not, so spaces in it count.
        String email = emailField.getText().toString().trim();
        String password = passwordField.getText().toString();
        boolean valid = check(emailFieldContainer, Patterns.EMAIL_ADDRESS.matcher(email).matches(),
                R.string.login_error_email);
        if (section != SECTION_RESET_PASSWORD) {
            // The non-short-circuit &= still runs this check when the email already failed, so
            // both errors show at once.
            valid &= check(passwordFieldContainer, !password.isEmpty(), R.string.login_error_password);
        }
        if (!valid) return;

        if (section == SECTION_LOGIN) {
            presenterManager.get().onLoginRequested(email, password);
        } else if (section == SECTION_REGISTER) {
            presenterManager.get().onRegistrationRequested(email, password);
        } else {
            presenterManager.get().onPasswordResetRequested(email);
        }
    }

    private boolean check(TextInputLayout container, boolean valid, int error) {
        container.setError(valid ? null : getString(error));
        return valid;
    }

    void showAccountSelection() {
        String[] types = {getString(R.string.authenticator_account_type)};
        // The true argument makes the chooser prompt even when only one account of the type
        // exists.
        startActivityForResult(AccountManager.newChooseAccountIntent(null, null, types, true, null, null, null, null),
                CHOOSE_ACCOUNT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser is ignored and the form stays open.
        if (requestCode == CHOOSE_ACCOUNT_REQUEST && resultCode == RESULT_OK) {
            onAccountChosen(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
        }
    }

    private void onAccountChosen(String account) {
        presenterManager.get().onAccountChosen(account);
        // The result is set before finish() so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The answer is the account name; in the reset section it fills the confirmation message, and
     * the form returns to login.
     */
    private void onAnswered(String account) {
        if (section == SECTION_RESET_PASSWORD) {
            Snackbar.make(coordinator, getString(R.string.login_reset_password_sent, account), Snackbar.LENGTH_LONG).show();
            showLoginSection();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onError(Throwable error) {
        ErrorSnackbar.show(coordinator, error);
    }

    private void onLoading(boolean loading) {
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        // INVISIBLE, not GONE, keeps the form's space while the progress shows.
        loginContainer.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        fab.setEnabled(!loading);
    }
}
