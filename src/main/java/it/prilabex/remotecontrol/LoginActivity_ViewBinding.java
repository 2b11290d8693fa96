/*
 * Connects LoginActivity's fields and click handlers to its layout through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id, casts it where the field has a
 * specific type and stores it in the activity. Five views also get debounced click listeners that
 * call activity methods, and the binding keeps its own reference to each so unbind can detach
 * them. Calling unbind clears the activity's fields and those listeners, and works once only.
 */
package it.prilabex.remotecontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Held only so unbind can remove the click listener; the next four fields serve the same
   * purpose.
   */
  private View loginSectionView;

  private View registerSectionView;

  private View fabView;

  private View resetPasswordView;

  private View chooseEmailView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws if the id is missing or the view has another type, using
    // the quoted description in the message.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'emailField'", TextView.class);
    target.passwordField = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'passwordField'", TextView.class);
    target.emailFieldContainer = Utils.findRequiredViewAsType(source, R.id.login_email_container, "field 'emailFieldContainer'", TextInputLayout.class);
    target.passwordFieldContainer = Utils.findRequiredViewAsType(source, R.id.login_password_container, "field 'passwordFieldContainer'", TextInputLayout.class);
    // One lookup serves both the Button field and the click target, so the field and the listener
    // always refer to the same view.
    view = Utils.findRequiredView(source, R.id.login_login_section, "field 'login' and method 'showLoginSection'");
    target.login = Utils.castView(view, R.id.login_login_section, "field 'login'", Button.class);
    loginSectionView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls showLoginSection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showLoginSection();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_section, "field 'register' and method 'showRegisterSection'");
    target.register = Utils.castView(view, R.id.login_register_section, "field 'register'", Button.class);
    registerSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showRegisterSection();
      }
    });
    target.panel = Utils.findRequiredViewAsType(source, R.id.login_panel, "field 'panel'", CardView.class);
    target.continueAs = Utils.findRequiredViewAsType(source, R.id.login_continue_as, "field 'continueAs'", TextView.class);
    // These fields are plain View, so no cast is needed and any view type with the id is accepted.
    target.continueAsContainer = Utils.findRequiredView(source, R.id.login_continue_as_container, "field 'continueAsContainer'");
    target.loginContainer = Utils.findRequiredView(source, R.id.login_panel_container, "field 'loginContainer'");
    target.progress = Utils.findRequiredView(source, R.id.login_progress, "field 'progress'");
    target.registerBackground = Utils.findRequiredView(source, R.id.login_colored_background, "field 'registerBackground'");
    // The floating button triggers checkFieldAndLogin, which runs the login attempt from the
    // entered fields.
    view = Utils.findRequiredView(source, R.id.login_fab, "field 'fab' and method 'checkFieldAndLogin'");
    target.fab = Utils.castView(view, R.id.login_fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkFieldAndLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_reset_password, "field 'resetPassword' and method 'showResetPasswordUi'");
    target.resetPassword = Utils.castView(view, R.id.login_reset_password, "field 'resetPassword'", Button.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showResetPasswordUi();
      }
    });
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.login_coordinator, "field 'coordinator'", CoordinatorLayout.class);
    // This view has a click binding but no field, so chooseEmailView is the only reference that
    // lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.login_choose_email, "method 'showAccountSelection'");
    chooseEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showAccountSelection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above also guards any later call.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding.
    target.emailField = null;
    target.passwordField = null;
    target.emailFieldContainer = null;
    target.passwordFieldContainer = null;
    target.login = null;
    target.register = null;
    target.panel = null;
    target.continueAs = null;
    target.continueAsContainer = null;
    target.loginContainer = null;
    target.progress = null;
    target.registerBackground = null;
    target.fab = null;
    target.resetPassword = null;
    target.coordinator = null;

    // Removing the listeners drops the anonymous listeners that reference the target, then the
    // view references are released too.
    loginSectionView.setOnClickListener(null);
    loginSectionView = null;
    registerSectionView.setOnClickListener(null);
    registerSectionView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;
    chooseEmailView.setOnClickListener(null);
    chooseEmailView = null;
  }
}
