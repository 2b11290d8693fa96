/*
 * Runs the main screen: a navigation drawer lists the heaters of the chosen account, and picking
 * one shows its detail in the main container and, when it has a program schedule, a program table
 * in a right-hand drawer. The account presenter reports the last account to onAccountLoaded, which
 * clears the fragments and asks the heater presenter to search. Each heater list then arrives in
 * onHeatersLoaded, which rebuilds the menu group and selects one item through
 * onNavigationItemSelected. An alarm notification intent carries a heater MAC that both marks the
 * alarm read and picks which heater is shown. The presenter views are attached in onStart and
 * detached in onStop, and the last nav item and account survive recreation through the saved
 * state.
 */
package it.prilabex.remotecontrol;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;

import it.prilabex.remotecontrol.fragments.HeaterDetailFragment;
import it.prilabex.remotecontrol.fragments.NoHeaterInAccountFragment;
import it.prilabex.remotecontrol.fragments.ProgramTableFragment;
import it.prilabex.remotecontrol.interfaces.DialogHolder;
import it.prilabex.remotecontrol.interfaces.DrawerToggleServer;
import it.prilabex.remotecontrol.interfaces.HeaterDetailCallbacks;
import it.prilabex.remotecontrol.interfaces.NoHeaterInAccountCallbacks;
import it.prilabex.remotecontrol.interfaces.ProgramTableCallbacks;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.components.presenter.MvpView;
import it.prilabex.remotecontrol.mvp.components.presenter.PresenterManager;
import it.prilabex.remotecontrol.mvp.entities.entities.Heater;
import it.prilabex.remotecontrol.mvp.usecases.alarmread.AlarmReadMVP;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListMVP;
import it.prilabex.remotecontrol.mvp.usecases.lastusedaccount.LastAccountMVP;
import it.prilabex.remotecontrol.utils.HelpProvider;
import it.prilabex.remotecontrol.utils.Logs;
import it.prilabex.remotecontrol.widgets.RevealingDialog;

import java.util.List;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, DrawerToggleServer, HeaterDetailCallbacks, ProgramTableCallbacks, NoHeaterInAccountCallbacks, DialogHolder {

    /**
     * Keys for the saved instance state; the two extra keys below are written by showAlarm and
     * read in sendAlarmReadIfNeeded.
     */
    private static final String LAST_ACCOUNT = "chosen_account";
    private static final String LAST_CLICKED_NAV_ITEM = "last_clicked_nav_item";
    private static final String INTENT_EXTRA_REQUESTED_MAC = "INTENT_EXTRA_REQUESTED_MAC";
    private static final String INTENT_EXTRA_SOURCE_ALARM_NOTIFICATION = "INTENT_EXTRA_SOURCE_ALARM_NOTIFICATION";
    public static final String MAIN_FRAGMENT = "main_fragment";
    public static final String RIGHT_PANEL_FRAGMENT = "right_panel_fragment";

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawer;

    @BindView(R.id.revealing_dialog)
    RevealingDialog mRevealingDialog;

    private ActionBarDrawerToggle mDrawerToggle;
    private PresenterManager<LastAccountMVP.Presenter> accountPresenterManager;
    private PresenterManager<HeaterListMVP.Presenter> heaterPresenterManager;


    @BindView(R.id.nav_view)
    NavigationView navigationView;
    private TextView navHeaderEmail;

    private String mChosenAccount;
    private List<Heater> mHeaters;
    /**
     * Routes account results to onAccountLoaded and onAccountError; attached only between onStart
     * and onStop.
     */
    private MvpView<String> iAccountView = new MvpView<>(this::onAccountLoaded, this::onAccountError, this);
    /**
     * Limits an empty heater list to one extra fetch per account; cleared when an account is
     * picked or the user taps retry.
     */
    private boolean mFetchRequestedForThisAccount = false;
    /**
     * MAC of the heater asked for by a notification; cleared once onHeatersLoaded finds a heater
     * with that MAC.
     */
    private String mRequestedMac = null;
    /**
     * Both ids use -1 for none; requestedNavItemId is the item to select on the next list and is
     * cleared when that item is checked.
     */
    private int lastClickedNavItem = -1;
    private int requestedNavItemId = -1;
    private MvpView<List<Heater>> iHeatersView = new MvpView<>(this::onHeatersLoaded, this::onHeatersError, this);
    private static final int ACCOUNT_PICKER_REQUEST = 1234;
    public static final int RIGHT_PANEL_FRAGMENT_CONTAINER = R.id.right_panel_fragment_container;

    /**
     * Builds the intent a notification opens; the extras make the activity mark the alarm read and
     * preselect the heater with this MAC.
     */
    public static Intent showAlarm(Context ctx, String mac) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra(INTENT_EXTRA_REQUESTED_MAC, mac);
        intent.putExtra(INTENT_EXTRA_SOURCE_ALARM_NOTIFICATION, true);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        navigationView.setNavigationItemSelectedListener(this);
        // Tapping the drawer header opens the system account picker.
        navigationView.getHeaderView(0).setOnClickListener(v -> pickAccount());
        navHeaderEmail = (TextView) navigationView.getHeaderView(0).findViewById(R.id.nav_header_email);

        // The account manager gets onAccountRequested as its presenter callback; the heater
        // manager gets none, so heaters are requested only by loadHeaters or refreshHeatersList.
        accountPresenterManager = new PresenterManager<>(this, new LastAccountMVP.Factory(), LastAccountMVP.Presenter::onAccountRequested).bindTo(this);
        heaterPresenterManager = new PresenterManager<>(this, new HeaterListMVP.Factory(), null).bindTo(this);

        // Both nav ids take the same saved value, so the next heater list reselects it; the item
        // is null when the menu holds no heater item yet, and passing false only checks it without
        // opening the heater again.
        if (savedInstanceState != null) {
            requestedNavItemId = savedInstanceState.getInt(LAST_CLICKED_NAV_ITEM);
            lastClickedNavItem = savedInstanceState.getInt(LAST_CLICKED_NAV_ITEM);
            mChosenAccount = savedInstanceState.getString(LAST_ACCOUNT);
            MenuItem item = navigationView.getMenu().findItem(requestedNavItemId);
            if (item != null) {
                onNavigationItemSelected(item, false);
            }
            getSupportFragmentManager().getFragment(savedInstanceState, MAIN_FRAGMENT);
            getSupportFragmentManager().getFragment(savedInstanceState, RIGHT_PANEL_FRAGMENT);
        } else {
            // The intent is read only on a fresh start, so a recreation does not send the
            // alarm-read request a second time.
            sendAlarmReadIfNeeded(getIntent());
        }
    }

    /**
     * The MAC is kept whatever the source, but an alarm-read presenter is made only when the
     * notification flag is set, and it sends the MAC only when one is present.
     */
    private void sendAlarmReadIfNeeded(Intent intent) {
        if (intent.getExtras() != null) {
            mRequestedMac = intent.getExtras().getString(INTENT_EXTRA_REQUESTED_MAC, null);
            if (intent.getExtras().getBoolean(INTENT_EXTRA_SOURCE_ALARM_NOTIFICATION, false)) {
                new PresenterManager<>(this, new AlarmReadMVP.Factory(), presenter -> {
                    String mac = intent.getExtras().getString(INTENT_EXTRA_REQUESTED_MAC, null);

                    if (mac != null) {
                        presenter.onAlarmRead(mac);
                    }
                }).bindTo(this);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mDrawerToggle stays null until a fragment supplies one through setDrawerToggle, hence
        // the null checks here and below.
        if (mDrawerToggle != null) {
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each addView here is paired with a removeView in onStop; a null presenter is skipped.
        if (heatersPresenter() != null) {
            heatersPresenter().addView(iHeatersView);
        }
        if (accountPresenter() != null) {
            accountPresenter().addView(iAccountView);
        }
    }

    @Override
    protected void onStop() {
        if (heatersPresenter() != null) {
            heatersPresenter().removeView(iHeatersView);
        }
        if (accountPresenter() != null) {
            accountPresenter().removeView(iAccountView);
        }
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate restores this value into both lastClickedNavItem and requestedNavItemId.
        outState.putInt(LAST_CLICKED_NAV_ITEM, lastClickedNavItem);
        outState.putString(LAST_ACCOUNT, mChosenAccount);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment mainFragment = fragmentManager.findFragmentById(R.id.fragment_container);
        Fragment chronoPanelFragment = fragmentManager.findFragmentById(RIGHT_PANEL_FRAGMENT_CONTAINER);

        // Only fragments that exist are stored, each under its own key.
        if (mainFragment != null) {
            fragmentManager.putFragment(outState, MAIN_FRAGMENT, mainFragment);
        }

        if (chronoPanelFragment != null) {
            fragmentManager.putFragment(outState, RIGHT_PANEL_FRAGMENT, chronoPanelFragment);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            HelpProvider.openGeneralHelp(this);
            return true;
        }
        // Help and refresh are handled first; other items go to the drawer toggle and then to the
        // default handling.
        if (item.getItemId() == R.id.action_refresh_heaters_list) {
            refreshHeatersList();
            return true;
        } else if ((mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item)) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return onNavigationItemSelected(item, true);
    }

    /**
     * runClickEvent is false only on restore; items outside the heater group just close the
     * drawer, and the add item starts NewHeaterActivity instead of checking anything.
     */
    public boolean onNavigationItemSelected(MenuItem item, boolean runClickEvent) {
        Logs.ui("Clicked item " + item.getItemId() + " " + item.getTitle());

        if (item.getGroupId() == R.id.group_heaters) {
            if (item.getItemId() == R.id.action_add_heater) {
                onAddHeaterClicked();
            } else if (checkAndPersistNavItem(item.getItemId()) && runClickEvent) {
                onHeaterClicked(item.getItemId());
            }
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Checks and records the item and clears a pending request it satisfies; returns true in every
     * case, so the heater opens whenever runClickEvent is set.
     */
    private boolean checkAndPersistNavItem(int lastClickedNavItem) {
        navigationView.setCheckedItem(lastClickedNavItem);
        this.lastClickedNavItem = lastClickedNavItem;
        if (this.lastClickedNavItem == requestedNavItemId) {
            requestedNavItemId = -1;
        }
        return true;
    }

    /**
     * The id is a menu item id, which onHeatersLoaded sets from the heater's server id, so a
     * heater with server id 42 is opened by item 42; detail and program table change in one
     * transaction.
     */
    private void onHeaterClicked(int id) {
        for (Heater h : mHeaters) {
            if (id == h.getServerId()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, HeaterDetailFragment.showHeater(h.getMac()));
                if (h.isHasChronoSetting()) {
                    addChronoFragment(transaction, h.getMac());
                } else {
                    removeChronoFragment(transaction);
                }

                transaction.commit();
                break;
            }
        }
    }

    private void onAddHeaterClicked() {
        NewHeaterActivity.show(this);
    }

    /**
     * Preselects the current account if any, offers only accounts of the app's authenticator type,
     * and the true argument makes the picker prompt even when one account exists.
     */
    private void pickAccount() {
        Intent accountIntent = AccountManager.newChooseAccountIntent(
                mChosenAccount != null ? new Account(mChosenAccount, getString(R.string.authenticator_account_type)) : null,
                null,
                new String[]{getString(R.string.authenticator_account_type)},
                true,
                null,
                null,
                null,
                null);
        startActivityForResult(accountIntent, ACCOUNT_PICKER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked account goes to the presenter, heaters are searched again, and the flag is
        // reset so an empty list for it can trigger one fetch.
        if (requestCode == ACCOUNT_PICKER_REQUEST && resultCode == RESULT_OK) {
            String newAccount = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            if (accountPresenter() != null) {
                accountPresenter().onAccountSelected(newAccount);
            }
            loadHeaters();

            mFetchRequestedForThisAccount = false;
        }

        // Returning with success from the add-heater screen fetches the list again so the new
        // heater appears.
        if (requestCode == NewHeaterActivity.NEW_HEATER_REQUEST_CODE && resultCode == RESULT_OK) {
            refreshHeatersList();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the program table drawer first, then the navigation drawer, and only then
        // leaves the screen.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listeners are dropped while paused and added back in onResume.
        navigationView.setNavigationItemSelectedListener(null);
        mDrawer.removeDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The alarm-read presenter kept from an earlier notification is let go, so this one's is created and sent.
        getSupportLoaderManager().destroyLoader(new AlarmReadMVP.Factory().id());
        sendAlarmReadIfNeeded(intent);
        // The heaters already loaded are matched again, so the requested one is shown.
        if (mHeaters != null) onHeatersLoaded(mHeaters);
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationView.setNavigationItemSelectedListener(this);
        mDrawer.addDrawerListener(mDrawerToggle);
    }

    /**
     * A refresh calls onFetchRequested, while loadHeaters calls onSearchRequested.
     */
    private void refreshHeatersList() {
        if (heatersPresenter() != null) {
            heatersPresenter().onFetchRequested();
        }
    }

    /**
     * A null list always fetches; an empty list fetches only once per account and shows just the
     * add item, and a second empty result falls through with no heater items, so no item is
     * selected.
     */
    private void onHeatersLoaded(List<Heater> heaters) {
        mHeaters = heaters;
        if (mHeaters == null || mHeaters.isEmpty()) {
            showNoHeaterFragment();
        }

        Menu menu = navigationView.getMenu();
        menu.removeGroup(R.id.group_heaters);
        if (mHeaters == null || (mHeaters.isEmpty() && !mFetchRequestedForThisAccount)) {
            refreshHeatersList();
            mFetchRequestedForThisAccount = true;
            addNewHeaterMenuItem(menu);
            return;
        }

        MenuItem firstItem = null;
        for (Heater h : mHeaters) {
            // Item id is the server id cast to int, which onHeaterClicked compares back against
            // the server id.
            MenuItem item = menu.add(R.id.group_heaters, (int) h.getServerId(), Menu.NONE, h.getShortName());
            item.setCheckable(true);
            if (firstItem == null) {
                firstItem = item;
            }

            // The match turns the notification MAC into a pending item id and clears the MAC so
            // later reloads do not reselect it.
            if (!TextUtils.isEmpty(mRequestedMac) && mRequestedMac.equals(h.getMac())) {
                requestedNavItemId = item.getItemId();
                mRequestedMac = null;
            }
        }
        addNewHeaterMenuItem(menu);

        // The item to select is, in order: the requested one, then the one shown last, then the
        // first heater in the list.
        if (requestedNavItemId >= 0) {
            firstItem = navigationView.getMenu().findItem(requestedNavItemId);
        } else if (menu.findItem(lastClickedNavItem) != null) {
            // Next comes the heater shown last, so a reload (e.g. its own refresh) keeps it shown.
            firstItem = menu.findItem(lastClickedNavItem);
        }

        if (firstItem == null) {
            return;
        }

        // With last item 7 and list [5, 7], item 7 is only checked and its fragments stay; if 7 is
        // gone, item 5 is opened through onNavigationItemSelected.
        if (lastClickedNavItem != firstItem.getItemId()) {
            Logs.ui("Selecting item id with id: " + firstItem.getItemId() + " while last was " + lastClickedNavItem);
            lastClickedNavItem = firstItem.getItemId();
            onNavigationItemSelected(firstItem);
        } else {
            navigationView.setCheckedItem(firstItem.getItemId());
        }
    }

    private void addNewHeaterMenuItem(Menu menu) {
        // Order 998 puts the add item after heater items, which are added with Menu.NONE.
        MenuItem item = menu.add(R.id.group_heaters, R.id.action_add_heater, 998, getString(R.string.action_add_heater));
        item.setIcon(R.drawable.ic_add_heater);
        item.setCheckable(false);
    }

    /**
     * Resetting lastClickedNavItem means the next non-empty list opens a heater again instead of
     * only checking it.
     */
    private void showNoHeaterFragment() {
        lastClickedNavItem = -1;
        removeFragments();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, NoHeaterInAccountFragment.show()).commit();
    }

    private void onHeatersError(Throwable error) {
        ErrorHandler.analyzeError(error);
        // The bar stays until acted on; retry resets the fetch flag and searches again.
        Snackbar.make(mDrawer, R.string.heater_list_update_failed, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry, v -> {
                    mFetchRequestedForThisAccount = false;
                    loadHeaters();
                })
                .show();
    }

    private void onAccountLoaded(String lastAccount) {
        // True on first load; after a restore mChosenAccount already holds the saved name, so the
        // same account neither clears fragments nor reloads.
        boolean accountChanged = mChosenAccount == null || !mChosenAccount.equals(lastAccount);

        Logs.model("Account selected: " + lastAccount);
        navHeaderEmail.setText(lastAccount);
        mChosenAccount = lastAccount;

        // With no account the login screen is shown and nothing else runs.
        if (TextUtils.isEmpty(mChosenAccount)) {
            LoginActivity.showForResult(this);
            return;
        }

        if (accountChanged) {
            removeFragments();
            loadHeaters();
            // The account name is used as crash report identifier, email and name.
            Crashlytics.setUserIdentifier(lastAccount);
            Crashlytics.setUserEmail(lastAccount);
            Crashlytics.setUserName(lastAccount);
        }
    }

    private void removeFragments() {
        Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment != null) {
            transaction.remove(mainFragment);
        }
        removeChronoFragment(transaction);
        transaction.commit();
    }

    /**
     * Locking the right drawer closed stops it being swiped open with no program table;
     * addChronoFragment unlocks it again.
     */
    private void removeChronoFragment(FragmentTransaction transaction) {
        Fragment chronoFragment = getSupportFragmentManager().findFragmentById(RIGHT_PANEL_FRAGMENT_CONTAINER);
        if (chronoFragment != null) {
            transaction.remove(chronoFragment);
        }
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.right_panel_fragment_container));
    }

    private void addChronoFragment(FragmentTransaction transaction, String mac) {
        transaction.replace(RIGHT_PANEL_FRAGMENT_CONTAINER, ProgramTableFragment.showProgramTable(mac));
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, findViewById(R.id.right_panel_fragment_container));
    }

    private void loadHeaters() {
        if (heatersPresenter() != null) {
            heatersPresenter().onSearchRequested();
        }
    }

    private void onAccountError(Throwable throwable) {
        ErrorHandler.analyzeError(throwable);
    }

    /**
     * Either getter may return null, so every caller checks before use.
     */
    private HeaterListMVP.Presenter heatersPresenter() {
        return heaterPresenterManager.get();
    }

    private LastAccountMVP.Presenter accountPresenter() {
        return accountPresenterManager.get();
    }

    @Override
    public DrawerLayout getDrawer() {
        return mDrawer;
    }

    /**
     * The old toggle's listener is removed before swapping; passing null leaves no toggle
     * attached.
     */
    @Override
    public void setDrawerToggle(ActionBarDrawerToggle toggle) {
        mDrawer.removeDrawerListener(mDrawerToggle);
        mDrawerToggle = toggle;
        if (mDrawerToggle != null) {
            mDrawer.addDrawerListener(mDrawerToggle);
            mDrawerToggle.syncState();
        }
    }

    @Override
    public void removeDrawerToggle() {
        setDrawerToggle(null);
    }

    @Override
    public void onOpenProgramTableClicked(String heaterMac) {
        // A program table is added only when the right container is empty; the drawer is then
        // opened with animation.
        if (getSupportFragmentManager().findFragmentById(R.id.right_panel_fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            addChronoFragment(transaction, heaterMac);
            transaction.commit();
        }
        mDrawer.openDrawer(GravityCompat.END, true);
    }

    @Override
    public void onCloseProgramTableClicked() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onEditHeaterClicked(String mac) {

    }

    @Override
    public void onNewHeaterRequested() {
        onAddHeaterClicked();
    }

    @Override
    public RevealingDialog getRevealingDialog() {
        return mRevealingDialog;
    }

}
