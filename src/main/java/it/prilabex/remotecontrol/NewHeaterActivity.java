/*
 * Runs a multi-page wizard that collects the fields of a heater registration into one
 * HeaterCreator and submits it through a register presenter. The HeaterCreatorListener callbacks
 * write each edited field into that single creator, which is saved to and restored from the
 * instance-state Bundle across recreation. The right button advances pages, and on the last page
 * it triggers onDoneClicked, which sends the creator only when it is valid. Presenters come from
 * PresenterManager instances built in onCreate, and their views are attached in onStart and
 * detached in onStop. A successful registration sets RESULT_OK and finishes; every other exit
 * leaves RESULT_CANCELED.
 */
package it.prilabex.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.badoualy.stepperindicator.StepperIndicator;

import it.prilabex.remotecontrol.adapters.NewHeaterPagerAdapter;
import it.prilabex.remotecontrol.interfaces.HeaterCreatorListener;
import it.prilabex.remotecontrol.interfaces.IPresenter;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.entities.http.request.HeaterCreator;
import it.prilabex.remotecontrol.mvp.entities.http.response.Product;
import it.prilabex.remotecontrol.mvp.usecases.heaterregister.HeaterRegisterMVP;
import it.prilabex.remotecontrol.mvp.usecases.productlist.ProductListMVP;
import it.prilabex.remotecontrol.utils.ErrorSnackbar;
import it.prilabex.remotecontrol.utils.HelpProvider;

import java.util.List;

public class NewHeaterActivity extends BaseActivity implements HeaterCreatorListener {

  /**
   * Request code passed to startActivityForResult in show, so the caller can recognise this
   * activity's result.
   */
  public static final int NEW_HEATER_REQUEST_CODE = 9425;
  /**
   * Bundle key under which the creator is saved in onSaveInstanceState and read back in onCreate.
   */
  private static final String HEATER_CREATOR = "heaterCreator";
  @BindView(R.id.new_heater_button_bar) View buttonBar;
  @BindView(R.id.new_heater_pager) ViewPager pager;
  @BindView(R.id.new_heater_stepper_indicator) StepperIndicator stepper;
  @BindView(R.id.new_heater_left_button) Button leftButton;
  @BindView(R.id.new_heater_right_button) Button rightButton;
  @BindView(R.id.activity_toolbar) Toolbar toolbar;
  @BindView(R.id.new_heater_root) View root;
  @BindView(R.id.new_heater_progress) ProgressBar progressBar;
  private PresenterManager<HeaterRegisterMVP.Presenter> registerPresenterManager;
  private PresenterManager<ProductListMVP.Presenter> productPresenterManager;
  private NewHeaterPagerAdapter mAdapter;
  private HeaterCreator creator;
  /**
   * Wires the register presenter's completion, error and loading callbacks to the private handlers
   * at the end of the class.
   */
  private MvpView<Boolean> iRegisterView =
      new MvpView<>(this::onRegistrationCompleted, this::onRegistrationError,
          this::onRegistrationLoading, this);
  /**
   * The product view wires only an error handler.
   */
  private MvpView<List<Product>> iProductView =
      new MvpView<>(this::onProductError, this);

  /**
   * The calling activity receives RESULT_OK only after a successful registration.
   */
  public static void show(Activity activity) {
    activity.startActivityForResult(new Intent(activity, NewHeaterActivity.class),
        NEW_HEATER_REQUEST_CODE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_heater);
    // The default result is cancel, so closing through the toolbar or back reports RESULT_CANCELED
    // unless onRegistrationCompleted replaces it.
    setResult(RESULT_CANCELED);
    // Restoring from the Bundle keeps the fields already entered across a configuration change; a
    // fresh HeaterCreator is used on first launch.
    if (savedInstanceState != null) {
      creator = savedInstanceState.getParcelable(HEATER_CREATOR);
    } else {
      creator = new HeaterCreator();
    }
    // Binding must happen before any of the annotated views are used below.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    toolbar.setNavigationIcon(R.drawable.ic_close_activity);
    toolbar.setNavigationOnClickListener((view) -> {
      finish();
    });
    mAdapter = new NewHeaterPagerAdapter(this);
    pager.setAdapter(mAdapter);
    // Keeps the buttons in step with the page: the last page gets the save label and closes the
    // keyboard, and the first page hides the back button.
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (onLastPage()) {
          rightButton.setText(R.string.new_heater_save);
          //close keyboard
          View view = getCurrentFocus();
          // With nothing focused there is no window token to hide the keyboard from.
          if (view != null) {
            InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
          }
        } else {
          rightButton.setText(R.string.new_heater_next);
        }
        if (onFirstPage()) {
          leftButton.setVisibility(View.GONE);
        } else {
          leftButton.setVisibility(View.VISIBLE);
        }
      }
    });
    stepper.setViewPager(pager, pager.getAdapter().getCount() - 1);
    leftButton.setOnClickListener((v) -> previousPage());
    // On the last page the right button submits instead of advancing.
    rightButton.setOnClickListener((v) -> {
      if (onLastPage()) {
        onDoneClicked();
      } else {
        nextPage();
      }
    });
    // The product manager receives IPresenter::load as its third argument while the register
    // manager receives null; registration starts only from onDoneClicked.
    registerPresenterManager =
        new PresenterManager<>(this, new HeaterRegisterMVP.Factory(), null).bindTo(this);
    productPresenterManager =
        new PresenterManager<>(this, new ProductListMVP.Factory(), IPresenter::load).bindTo(this);
  }

  /**
   * Presenter callbacks reach the UI only between onStart and onStop; the adapter gets the product
   * presenter for the same window and null afterwards.
   */
  @Override protected void onStart() {
    super.onStart();
    // The null checks cover a manager that is not yet built or a get that returns null.
    if (registerPresenter() != null) {
      registerPresenter().addView(iRegisterView);
    }
    if (productPresenter() != null) {
      productPresenter().addView(iProductView);
    }
    if (mAdapter != null) {
      mAdapter.setProductPresenter(productPresenter());
    }
  }

  @Override protected void onStop() {
    super.onStop();
    if (registerPresenter() != null) {
      registerPresenter().removeView(iRegisterView);
    }
    if (productPresenter() != null) {
      productPresenter().removeView(iProductView);
    }
    if (mAdapter != null) {
      mAdapter.setProductPresenter(null);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(HEATER_CREATOR, creator);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.new_heater_activity, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_help) {
      HelpProvider.openGeneralHelp(this);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private boolean onLastPage() {
    // Index 5 is treated as the final step regardless of the adapter's count; reaching it switches
    // the right button to save and makes it call onDoneClicked.
    return pager.getCurrentItem() == 5;
  }

  private boolean onFirstPage() {
    return pager.getCurrentItem() == 0;
  }

  private void nextPage() {
    // ViewPager clamps the index to the adapter's range, so going past either end leaves the page
    // unchanged.
    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
  }

  private void previousPage() {
    pager.setCurrentItem(pager.getCurrentItem() - 1, true);
  }

  /**
   * Each of these callbacks writes one field into the shared creator that onDoneClicked later
   * validates and submits.
   */
  @Override public void onNameChanged(String name) {
    creator.setName(name);
  }

  @Override public void onRegistrationCodeChanged(String registrationCode) {
    creator.setRegistrationCode(registrationCode);
  }

  @Override public void onSerialNumberChanged(String serialNumber) {
    creator.setSerialNumber(serialNumber);
  }

  @Override public void onProductChanged(Product product) {
    creator.setProduct(product);
  }

  @Override public void onCodArtChanged(String codArt) {
    creator.setCodArt(codArt);
  }

  @Override public void onMacChanged(String mac) {
    creator.setMac(mac);
  }

  /**
   * Lets a page advance the wizard the same way the right button does.
   */
  @Override public void onNextClicked() {
    nextPage();
  }

  /**
   * An invalid creator is ignored with no request and no message; a valid one goes to the register
   * presenter if it is available.
   */
  @Override public void onDoneClicked() {
    if (!getCreator().isValid()) {
      return;
    }
    if (registerPresenter() != null) {
      registerPresenter().onRegistrationRequested(getCreator());
    }
  }

  /**
   * Returns the live instance, so any change made through it alters what will be submitted.
   */
  @Override public HeaterCreator getCreator() {
    return creator;
  }

  private HeaterRegisterMVP.Presenter registerPresenter() {
    // Null before onCreate has built the manager.
    return registerPresenterManager != null ? registerPresenterManager.get() : null;
  }

  private ProductListMVP.Presenter productPresenter() {
    return productPresenterManager != null ? productPresenterManager.get() : null;
  }

  private void onRegistrationError(Throwable throwable) {
    ErrorSnackbar.show(root, throwable);
  }

  private void onProductError(Throwable throwable) {
    ErrorSnackbar.show(root, throwable);
  }

  /**
   * While loading, the pager, stepper and buttons are hidden behind the progress bar, so no page
   * change or second submit can start mid-request; false restores them.
   */
  private void onRegistrationLoading(boolean loading) {
    progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    buttonBar.setVisibility(loading ? View.GONE : View.VISIBLE);
    pager.setVisibility(loading ? View.GONE : View.VISIBLE);
    stepper.setVisibility(loading ? View.GONE : View.VISIBLE);
  }

  /**
   * Replaces the default cancel result set in onCreate before finishing.
   */
  private void onRegistrationCompleted() {
    setResult(RESULT_OK);
    finish();
  }
}
