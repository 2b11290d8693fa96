/*
 * Shows one heater, found by its MAC, as a collapsing header above an attribute grid, each fed by
 * presenters obtained through PresenterManager instances. The MAC comes from the fragment
 * arguments and is read in onActivityCreated, where the managers are created, so presenter calls
 * made before then are guarded. MvpView handlers are attached to the presenters in onResume and
 * detached in onPause, so heater, status, attribute and error results only reach the fragment
 * while it is resumed. Watching starts in onStart and stops in onStop. Attribute taps open a
 * RevealingDialog whose saved values go to the attribute or title presenter, while on/off and
 * delete go through confirmation dialogs.
 */
package it.prilabex.remotecontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import it.prilabex.remotecontrol.HeaterInfoActivity;
import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.exceptions.AttributeSendException;
import it.prilabex.remotecontrol.interfaces.AttributeSelector;
import it.prilabex.remotecontrol.interfaces.DialogHolder;
import it.prilabex.remotecontrol.interfaces.HeaterDetailCallbacks;
import it.prilabex.remotecontrol.interfaces.MacHolder;
import it.prilabex.remotecontrol.interfaces.OnAttributeClickListener;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.entities.entities.Alarm;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.usecases.attributepost.AttributePostMVP;
import it.prilabex.remotecontrol.mvp.usecases.heateralarm.HeaterAlarmMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterdelete.HeaterDeleteMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterdetail.HeaterDetailMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterrefresh.HeaterRefreshMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterstatus.HeaterStatusMVP;
import it.prilabex.remotecontrol.mvp.usecases.lastseenheater.LastSeenHeaterMVP;
import it.prilabex.remotecontrol.mvp.usecases.titlepost.TitlePostMVP;
import it.prilabex.remotecontrol.mvp.usecases.watchingpost.WatchingMVP;
import it.prilabex.remotecontrol.utils.AttrServer;
import it.prilabex.remotecontrol.utils.ErrorSnackbar;
import it.prilabex.remotecontrol.utils.KeyboardUtils;
import it.prilabex.remotecontrol.utils.Logs;
import it.prilabex.remotecontrol.widgets.AppbarScrollListener;
import it.prilabex.remotecontrol.widgets.HeaterHeaderLayout;
import it.prilabex.remotecontrol.widgets.PresentedHeaterDetailView;
import it.prilabex.remotecontrol.widgets.RevealingDialog;

public class HeaterDetailFragment extends DrawerToggleFragment implements
    OnAttributeClickListener, MacHolder {

  /**
   * Bundle key under which showHeater stores the MAC and onActivityCreated reads it back.
   */
  private static final String ARGS_HEATER_MAC = "ARGS_HEATER_MAC";

  private String mHeaterMac;
  /**
   * Latest status from the status presenter. It is null until one arrives, and onAttributeClicked
   * ignores taps while it is null.
   */
  private Status mHeaterStatus;
  /**
   * Latest heater info, read by the options menu and the collapsing title. Both treat null as not
   * loaded.
   */
  private Heater mHeater;
  /**
   * Set in onAttach only when the host implements DialogHolder. Without it, attribute taps open no
   * dialog.
   */
  private DialogHolder dialogHolder;
  /**
   * Host callbacks, present only if the host implements HeaterDetailCallbacks, and cleared in
   * onDetach.
   */
  private HeaterDetailCallbacks callbacks;

  @BindView(R.id.heater_toolbar) Toolbar toolbar;
  @BindView(R.id.heater_collapsing) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.heater_coordinator) CoordinatorLayout coordinator;
  @BindView(R.id.heater_appbar) AppBarLayout appbar;
  @BindView(R.id.heater_status_grid) PresentedHeaterDetailView list;
  @BindView(R.id.heater_header) HeaterHeaderLayout header;

  /**
   * Released in onDestroyView to drop the ButterKnife view bindings.
   */
  private Unbinder unbinder;
  private PresenterManager<HeaterDetailMVP.Presenter> heaterPresenterManager;
  private PresenterManager<HeaterStatusMVP.Presenter> statusPresenterManager;
  private PresenterManager<HeaterRefreshMVP.Presenter> refreshPresenterManager;
  private PresenterManager<AttributePostMVP.Presenter> attributePresenterManager;
  private PresenterManager<WatchingMVP.Presenter> watchingPresenterManager;
  private PresenterManager<HeaterAlarmMVP.Presenter> alarmPresenterManager;
  private PresenterManager<TitlePostMVP.Presenter> titlePresenterManager;
  private PresenterManager<HeaterDeleteMVP.Presenter> deletePresenterManager;

  /**
   * Puts the MAC in the fragment arguments, which the framework keeps when it recreates the
   * fragment, instead of in a field.
   */
  public static HeaterDetailFragment showHeater(String mac) {
    HeaterDetailFragment fragment = new HeaterDetailFragment();
    Bundle args = new Bundle();
    args.putString(ARGS_HEATER_MAC, mac);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed so that onCreateOptionsMenu is called for this fragment's menu.
    setHasOptionsMenu(true);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_heater_detail, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    //noinspection all
    mHeaterMac = getArguments().getString(ARGS_HEATER_MAC);
    //noinspection ConstantConditions
    heaterPresenterManager =
        new PresenterManager<>(this, new HeaterDetailMVP.Factory(), p -> p.get(mHeaterMac)).bindTo(
            this);
    statusPresenterManager =
        new PresenterManager<>(this, new HeaterStatusMVP.Factory(), p -> p.get(mHeaterMac))
            .bindTo(this);
    alarmPresenterManager =
        new PresenterManager<>(this, new HeaterAlarmMVP.Factory(), p -> p.get(mHeaterMac)).bindTo(
            this);
    refreshPresenterManager =
        new PresenterManager<>(this, new HeaterRefreshMVP.Factory(),
            p -> p.onRefreshRequested(mHeaterMac)).bindTo(this);
    attributePresenterManager =
        new PresenterManager<>(this, new AttributePostMVP.Factory(), null).bindTo(this);
    watchingPresenterManager =
        new PresenterManager<>(this, new WatchingMVP.Factory(), null).bindTo(this);
    titlePresenterManager =
        new PresenterManager<>(this, new TitlePostMVP.Factory(), null).bindTo(this);
    deletePresenterManager =
        new PresenterManager<>(this, new HeaterDeleteMVP.Factory(), null).bindTo(this);
    // Bound but not stored. The fragment only needs its onHeaterSelected call with the MAC and
    // never uses this presenter again.
    new PresenterManager<>(this, new LastSeenHeaterMVP.Factory(),
        p -> p.onHeaterSelected(mHeaterMac)).bindTo(this);
  }

  @Override public void onStart() {
    super.onStart();
    // Watching starts with the visible lifecycle and is matched by onStoppedWatching in onStop.
    if (watchingPresenter() != null) {
      watchingPresenter().onStartedWatching(mHeaterMac);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Each presenter may be null, so it is checked before its view is attached. The views are
    // detached again in onPause, so results stop arriving while the fragment is paused.
    if (statusPresenter() != null) {
      statusPresenter().addView(iStatusView);
    }
    if (heaterPresenter() != null) {
      heaterPresenter().addView(iHeaterView);
    }
    if (titlePresenter() != null) {
      titlePresenter().addView(iTitleView);
    }
    if (attributePresenter() != null) {
      attributePresenter().addView(iAttrView);
    }
    if (deletePresenter() != null) {
      deletePresenter().addView(iDeleteView);
    }
    if (refreshPresenter() != null) {
      refreshPresenter().addView(iRefreshView);
    }
    if (alarmPresenter() != null) {
      alarmPresenter().addView(iAlarmView);
    }
    if (watchingPresenter() != null) {
      watchingPresenter().addView(iWatchView);
    }

    // The grid and header get direct presenter references only while the fragment is resumed and
    // lose them in onPause, so they cannot send requests through a paused fragment.
    if (list != null) {
      list.setStatusPresenter(statusPresenter());
      list.setAlarmPresenter(alarmPresenter());
    }
    if (header != null) {
      header.setTitlePresenter(titlePresenter());
      header.setRefreshPresenter(refreshPresenter());
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (statusPresenter() != null) {
      statusPresenter().removeView(iStatusView);
    }
    if (titlePresenter() != null) {
      titlePresenter().removeView(iTitleView);
    }
    if (heaterPresenter() != null) {
      heaterPresenter().removeView(iHeaterView);
    }
    if (attributePresenter() != null) {
      attributePresenter().removeView(iAttrView);
    }

    if (deletePresenter() != null) {
      deletePresenter().removeView(iDeleteView);
    }
    if (refreshPresenter() != null) {
      refreshPresenter().removeView(iRefreshView);
    }
    if (alarmPresenter() != null) {
      alarmPresenter().removeView(iAlarmView);
    }

    if (watchingPresenter() != null) {
      watchingPresenter().removeView(iWatchView);
    }
    // Clearing the widget references here mirrors what onResume set.
    if (list != null) {
      list.setStatusPresenter(null);
      list.setAlarmPresenter(null);
    }
    if (header != null) {
      header.setTitlePresenter(null);
      header.setRefreshPresenter(null);
    }
  }

  @Override public void onStop() {
    // Stopped before super.onStop, mirroring the start made after super.onStart.
    if (watchingPresenter() != null) {
      watchingPresenter().onStoppedWatching(mHeaterMac);
    }
    super.onStop();
  }

  @Override public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.heater_detail_fragment, menu);
    // The program-table entry shows only once heater info is loaded and reports a chrono setting.
    // onHeaterLoaded invalidates the menu, so this runs again with each new heater.
    menu.findItem(R.id.action_open_program_table)
        .setVisible(mHeater != null && mHeater.isHasChronoSetting());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_open_heater_info:
        HeaterInfoActivity.show(getActivity(), mHeaterMac);
        return true;
      case R.id.action_open_program_table:
        onOpenProgramTableClicked();
        return true;
      case R.id.action_delete_heater:
        showDeleteHeaterConfirmationDialog();
        return true;
    }
    // Unhandled items return false so the activity or other fragments can handle them.
    return false;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    list.setOnAttributeClickListener(this);
    header.setOnAttributeClickListener(this);

    // Pull-to-refresh on the grid goes to the refresh presenter, and its loading state comes back
    // through onHeaterRefreshing.
    list.setOnRefreshListener(() -> {
      if (refreshPresenter() != null) {
        refreshPresenter().onRefreshRequested(mHeaterMac);
      }
    });
    appbar.addOnOffsetChangedListener(new AppbarScrollListener() {
      @Override public void onScrollFractionChanged(float fraction) {
        super.onScrollFractionChanged(fraction);
        // The collapsed title shows the short name only past a fraction of 0.9. For example, 0.95
        // shows it and 0.5 leaves it empty. The title also stays empty while no heater is loaded.
        collapsingToolbar.setTitle(
            fraction > 0.9f && mHeater != null ? mHeater.getShortName() : "");
      }
    });
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Both interfaces are optional. A host that implements neither leaves both fields null, which
    // disables the program-table callback and the attribute dialogs.
    if (context instanceof HeaterDetailCallbacks) {
      callbacks = (HeaterDetailCallbacks) context;
    }
    if (context instanceof DialogHolder) {
      dialogHolder = (DialogHolder) context;
    }
  }

  @Override public void onDetach() {
    callbacks = null;
    dialogHolder = null;
    super.onDetach();
  }

  @Override Toolbar toolbar() {
    return toolbar;
  }

  private void onOpenProgramTableClicked() {
    if (callbacks != null) {
      callbacks.onOpenProgramTableClicked(mHeaterMac);
    }
  }

  private void onAttrSaved(String attr, int val) {
    if (attributePresenter() != null) {
      attributePresenter().onSendRequested(mHeaterMac, attr, val);
    }
  }

  private void onStatusLoaded(Status status) {
    Logs.ui("Received new status on fragment: " + status);
    // A missing status, or one whose server id is -1, triggers a refresh. The status is still
    // stored and passed to the header, even when it is null.
    if ((status == null || status.getServerId() == -1) && refreshPresenter() != null) {
      refreshPresenter().onRefreshRequested(mHeaterMac);
    }
    this.mHeaterStatus = status;
    header.onStatusChanged(status);
  }

  private void onStatusError(Throwable throwable) {
    ErrorSnackbar.show(coordinator, throwable);
  }

  private void onHeaterLoaded(Heater heater) {
    Logs.ui("Received new heater on fragment: " + heater);
    this.mHeater = heater;
    // A null heater still clears mHeater, which hides the program-table item the next time the
    // menu is rebuilt. The header and grid keep their old info.
    if (heater != null) {
      header.onInfoChanged(heater);
      list.setInfo(heater);
      if (getActivity() != null) {
        getActivity().supportInvalidateOptionsMenu();
      }
    }
  }

  private void onHeaterError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  /**
   * A successful send reports the new value to both the header and the grid.
   */
  private void onAttributeSent(String newValue) {
    header.onAttributeSent(newValue);
    list.onAttributeSent(newValue);
  }

  private void onAttributeError(Throwable error) {
    // Only an AttributeSendException names the failed attribute, which lets the header and grid
    // update that one entry. Every error still shows a snackbar.
    if (error instanceof AttributeSendException) {
      AttributeSendException sendError = (AttributeSendException) error;
      header.onAttributeSendError(sendError.getAttribute());
      list.onAttributeSendError(sendError.getAttribute());
    }
    ErrorSnackbar.show(coordinator, error);
  }

  /**
   * Receives the refresh presenter's loading flag and shows it on the grid's refresh indicator.
   */
  private void onHeaterRefreshing(boolean isLoading) {
    if (list != null) {
      list.setRefreshing(isLoading);
    }
  }

  private void onHeaterRefreshError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  private void onTitleError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  private void onDeleteError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  private void onWatchingError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  private void onAlarmError(Throwable error) {
    ErrorSnackbar.show(coordinator, error);
  }

  /**
   * Returns null until onActivityCreated has created the manager.
   */
  private HeaterStatusMVP.Presenter statusPresenter() {
    return statusPresenterManager != null ? statusPresenterManager.get() : null;
  }

  private HeaterRefreshMVP.Presenter refreshPresenter() {
    return refreshPresenterManager != null ? refreshPresenterManager.get() : null;
  }

  private HeaterAlarmMVP.Presenter alarmPresenter() {
    return alarmPresenterManager != null ? alarmPresenterManager.get() : null;
  }

  private AttributePostMVP.Presenter attributePresenter() {
    return attributePresenterManager != null ? attributePresenterManager.get() : null;
  }

  private HeaterDetailMVP.Presenter heaterPresenter() {
    return heaterPresenterManager != null ? heaterPresenterManager.get() : null;
  }

  private WatchingMVP.Presenter watchingPresenter() {
    return watchingPresenterManager != null ? watchingPresenterManager.get() : null;
  }

  private TitlePostMVP.Presenter titlePresenter() {
    return titlePresenterManager != null ? titlePresenterManager.get() : null;
  }

  private HeaterDeleteMVP.Presenter deletePresenter() {
    return deletePresenterManager.get();
  }

  @Override public void onAttributeClicked(View view, String attribute) {
    // Taps are ignored until a status exists, because both the settability check and the selector
    // depend on it. Attributes the status marks as not settable only get a snackbar.
    if (mHeaterStatus == null) {
      return;
    }
    if (!AttrServer.isSettable(mHeaterStatus, attribute)) {
      Snackbar.make(coordinator, R.string.status_attribute_not_settable, Snackbar.LENGTH_SHORT)
          .show();
      return;
    }
    // The "Stato" attribute opens no selector. Instead it asks for on/off confirmation, worded
    // from the current on state.
    if (attribute.equals("Stato")) {
      showOnOffConfirmDialog(AttrServer.isHeaterOn(mHeaterStatus));
      return;
    }
    // The tapped attribute is mapped to the attribute that is actually set, and that mapped name
    // drives both the selector and the dialog title.
    String targetAttribute = AttrServer.targetAttr(attribute);
    AttributeSelector sel =
        AttrServer.selector(getActivity(), mHeater, mHeaterStatus, targetAttribute);
    if (dialogHolder != null) {
      RevealingDialog dialog = dialogHolder.getRevealingDialog();
      dialog.setTitle(AttrServer.label(view.getContext(), targetAttribute));
      dialog.setSelector(sel);
      dialog.setPositiveButton(getString(R.string.save));
      dialog.setNegativeButton(getString(R.string.cancel));
      dialog.setButtonListener(new RevealingDialog.ButtonClickListener() {
        @Override public void onPositiveButtonClicked(RevealingDialog dialog) {
          // The selector's value type chooses the request. An Integer sends one attribute. An
          // Integer[] sends one request per entry, paired by index with getAttribute(): attributes
          // {a, b} with values {20, 5} send a=20 and then b=5. A heaterName value is sent as the
          // new title. Any other value sends nothing, but the dialog is still dismissed.
          if (dialog.getSelector().getValue() instanceof Integer) {
            onAttrSaved(dialog.getSelector().getAttribute()[0],
                (Integer) dialog.getSelector().getValue());
          } else if (dialog.getSelector().getValue() instanceof Integer[]) {
            Integer[] values = (Integer[]) dialog.getSelector().getValue();
            String[] attr = dialog.getSelector().getAttribute();
            for (int i = 0; i < values.length; i++) {
              onAttrSaved(attr[i], values[i]);
            }
          } else if (dialog.getSelector().getAttribute()[0].equals("heaterName")) {
            if (titlePresenter() != null) {
              titlePresenter().onSendTitle(mHeaterMac, (String) dialog.getSelector().getValue());
            }
            // Only the name branch hides the keyboard.
            KeyboardUtils.hideKeyboard(getActivity());
          }
          dialog.dismiss();
        }

        @Override public void onNegativeButtonClicked(RevealingDialog dialog) {
          dialog.dismiss();
        }
      });
      dialog.show(view);
    }
  }

  private void showOnOffConfirmDialog(boolean wasOn) {
    // The message and the positive label depend on wasOn. Confirming calls onOnOffClicked with
    // only the MAC, without passing any target state.
    new AlertDialog.Builder(getContext()).setMessage(
        wasOn ? R.string.heater_confirm_turn_off_message : R.string.heater_confirm_turn_on_message)
        .setPositiveButton(wasOn ? R.string.heater_confirm_turn_off : R.string.heater_confirm_turn_on,
            (dialog, which) -> {
              if (attributePresenter() != null) {
                attributePresenter().onOnOffClicked(mHeaterMac);
              }
              dialog.dismiss();
            })
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
        .setCancelable(true)
        .show();
  }

  private void showDeleteHeaterConfirmationDialog() {
    // Deletion happens only after the positive button is pressed. Cancelling or dismissing the
    // dialog does nothing.
    new AlertDialog.Builder(getContext()).setTitle(R.string.delete_heater_title)
        .setMessage(R.string.delete_heater_message)
        .setNegativeButton(R.string.delete_heater_negative, (dialog, which) -> dialog.dismiss())
        .setPositiveButton(R.string.delete_heater_positive, (dialog, which) -> {
          deleteHeater();
          dialog.dismiss();
        })
        .setCancelable(true)
        .show();
  }

  private void deleteHeater() {
    if (deletePresenter() != null) {
      deletePresenter().onDeleteRequested(mHeaterMac);
    }
  }

  /**
   * Exposes the MAC through MacHolder to code that holds the fragment by that interface.
   */
  @Override public String getMac() {
    return mHeaterMac;
  }

  /**
   * These views are built at construction from method references to the handlers above, plus the
   * fragment itself. The alarm, watch, delete and title views receive only an error handler.
   */
  private MvpView<Alarm> iAlarmView = new MvpView<>(this::onAlarmError, this);
  private MvpView<Boolean> iWatchView = new MvpView<>(this::onWatchingError, this);
  private MvpView<Boolean> iDeleteView = new MvpView<>(this::onDeleteError, this);
  private MvpView<Heater> iTitleView = new MvpView<>(this::onTitleError, this);
  private MvpView<String> iAttrView =
      new MvpView<>(this::onAttributeSent, this::onAttributeError, this);
  /**
   * For the refresh view, the second handler receives the loading flag rather than a result.
   */
  private MvpView<Heater> iRefreshView =
      new MvpView<>(this::onHeaterRefreshError, this::onHeaterRefreshing, this);
  private MvpView<Heater> iHeaterView =
      new MvpView<>(this::onHeaterLoaded, this::onHeaterError, this);
  private MvpView<Status> iStatusView =
      new MvpView<>(this::onStatusLoaded, this::onStatusError, this);
}
