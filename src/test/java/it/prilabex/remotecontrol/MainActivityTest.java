/*
 * Drives MainActivity end to end. Each test sets up users and heaters with TestCloud helpers and
 * starts the activity from the launcher intent. It then acts through clicks, menu items, dialogs
 * and faked activity results. Screens load asynchronously, so every check waits with until on
 * views or cloud values, and shown() adds a pause so that a load still running cannot land after a
 * check. The controller that start() keeps is shared with the @After method, which tears the
 * activity down and waits so its last requests end before the next test.
 */
package it.prilabex.remotecontrol;

import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.until;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import cloud.StandInCloud;

import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import it.prilabex.remotecontrol.fragments.HeaterDetailFragment;
import it.prilabex.remotecontrol.fragments.NoHeaterInAccountFragment;
import it.prilabex.remotecontrol.mvp.components.RequestFlow;
import it.prilabex.remotecontrol.mvp.components.WebApi;
import it.prilabex.remotecontrol.mvp.components.tokenedbuilder.PostProgramTable;
import it.prilabex.remotecontrol.mvp.entities.entities.Program;
import it.prilabex.remotecontrol.mvp.entities.entities.ProgramTable;
import it.prilabex.remotecontrol.mvp.repository.PrefLastAccountRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;
import it.prilabex.remotecontrol.mvp.usecases.programtablepost.ProgramTablePostModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen against the stand-in cloud: the account, the drawer's heaters, the heater detail and the
 * weekly program panel.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Stays null in a test that never starts the screen, which is why finish() checks it.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void freshDatabase() {
        // Only the database is reset here, because the cloud field is made anew with each test
        // instance.
        TestDatabase.reset();
    }

    /**
     * The screen goes, with its presenters, and what it sent on going (stop watching) ends, so that nothing of
     * it outlives the test.
     */
    @After
    public void finish() {
        if (controller != null) {
            // Takes the activity down through the lifecycle, then settle() gives any requests sent
            // on the way down time to finish.
            controller.pause().stop().destroy();
            settle();
        }
    }

    @Test
    public void withoutAnAccountTheLauncherOpensTheSignIn() {
        MainActivity activity = start();

        // The sign-in is started after setup returns, so the test waits for an intent to be queued
        // before taking it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No screen has installed a drawer toggle yet.
        assertFalse(shadowOf(activity).clickMenuItem(android.R.id.home));
    }

    @Test
    public void theDrawerListsTheHeatersAndTheFirstOpensWithHeaderGridAndAlarmCard() {
        String user = signedInUser(context);
        String kitchen = heaterOf(user, "Kitchen");
        heaterOf(user, "Hall");
        MainActivity activity = start();

        // The three entries are the two heaters plus the trailing Add heater item. The wait also
        // needs the first heater's header and its alarm card.
        until(() -> drawer(activity).size() == 3 && text(activity, R.id.heater_header_title).equals("Kitchen")
                && activity.findViewById(R.id.alarm_message) != null);
        assertEquals(user, text(activity, R.id.nav_header_email));
        assertEquals("[Kitchen, Hall, Add heater]", drawer(activity).toString());
        assertEquals(kitchen, ((HeaterDetailFragment) main(activity)).getMac());
        assertEquals(context.getString(R.string.heater_no_alarm), text(activity, R.id.alarm_message));
        assertTrue(activity.findViewById(R.id.on_off_message).isShown());
    }

    @Test
    public void aHeaterPickedInTheDrawerStaysShownWhenTheListReloads() {
        String user = signedInUser(context);
        heaterOf(user, "Kitchen");
        String hall = heaterOf(user, "Hall");
        MainActivity activity = shown("Kitchen");
        until(() -> drawer(activity).size() == 3);

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Index 1 is Hall, the second heater, selected through the menu as a tap on its drawer
        // item would do.
        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        until(() -> text(activity, R.id.heater_header_title).equals("Hall")
                && !activity.findViewById(R.id.heater_header_refreshing).isShown());
        // settle() lets the list reload that follows the pick end, and the check then shows the
        // reload did not switch back to the first heater.
        settle();

        assertEquals(hall, ((HeaterDetailFragment) main(activity)).getMac());
    }

    @Test
    public void theToggleOfAScreenThatIsGoneOpensNoDrawerAfterAPause() {
        heaterOf(signedInUser(context), "Kitchen");
        MainActivity activity = shown("Kitchen");
        // The detail fragment is removed, so no screen owns the toggle when the pause and resume
        // follow.
        activity.getSupportFragmentManager().beginTransaction().remove(main(activity)).commitNow();

        controller.pause().resume();

        shadowOf(activity).clickMenuItem(android.R.id.home);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        settle();
        // computeScroll() advances the drawer's animation by hand, so an opening started by the
        // click would count as visible.
        drawer.computeScroll();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void withoutHeatersTheButtonOpensTheWizardWhoseResultListsTheNewHeater() {
        String user = signedInUser(context);
        MainActivity activity = start();
        // A drawer of size 1 holds only the Add heater item.
        until(() -> main(activity) instanceof NoHeaterInAccountFragment && drawer(activity).size() == 1);
        settle();

        activity.findViewById(R.id.no_heater_add).performClick();
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHeaterActivity.class.getName(), wizard.getComponent().getClassName());
        // The heater reaches the cloud before the result is delivered, so the reload after the
        // result can list it.
        heaterOf(user, "Kitchen");
        shadowOf(activity).receiveResult(wizard, Activity.RESULT_OK, null);

        until(() -> text(activity, R.id.heater_header_title).equals("Kitchen"));
        assertEquals("[Kitchen, Add heater]", drawer(activity).toString());
    }

    @Test
    public void refreshAddsTheHeatersNewOnTheCloud() {
        String user = signedInUser(context);
        heaterOf(user, "Kitchen");
        MainActivity activity = shown("Kitchen");
        // This heater is added after the screen is shown, so only the refresh menu item can bring
        // it into the drawer.
        heaterOf(user, "Hall");

        shadowOf(activity).clickMenuItem(R.id.action_refresh_heaters_list);

        until(() -> drawer(activity).size() == 3);
        assertEquals("[Kitchen, Hall, Add heater]", drawer(activity).toString());
    }

    @Test
    public void theAccountPickedInTheHeaderShowsItsHeaters() {
        String first = signedInUser(context);
        heaterOf(first, "Kitchen");
        String second = signedInUser(context);
        heaterOf(second, "Cabin");
        // Saving the first user as the last account makes the screen open on Kitchen before the
        // switch.
        new PrefLastAccountRepository(context).save(first);
        MainActivity activity = shown("Kitchen");

        ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The header click starts an account picker, and answering with the second user's name
        // must switch the header email, the drawer and the detail.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, second));

        until(() -> text(activity, R.id.heater_header_title).equals("Cabin"));
        assertEquals(second, text(activity, R.id.nav_header_email));
        assertEquals("[Cabin, Add heater]", drawer(activity).toString());
    }

    @Test
    public void aSettingChangedInTheRevealingDialogReachesTheCloudAndTheScreen() {
        String mac = heaterOf(signedInUser(context), "Kitchen");
        MainActivity activity = shown("Kitchen");

        activity.findViewById(R.id.heater_header_main_attr).performClick();
        View dialog = activity.findViewById(R.id.revealing_dialog);
        assertTrue(dialog.isShown());
        dialog.findViewById(R.id.slider_selector_button_plus).performClick();
        dialog.findViewById(R.id.dialog_positive_button).performClick();

        View circle = activity.findViewById(R.id.heater_header_main_attr);
        // One tap on plus is expected to reach 22, both in the cloud's stored status and in the
        // circle's target text.
        until(() -> cloud.status(mac).get("TemperaturaAmbienteImpostataInGC").getAsInt() == 22
                && text(circle, R.id.attr_target_value).contains("22"));
    }

    @Test
    public void aValueThatCannotBeSetGivesItsSnackbar() {
        heaterOf(signedInUser(context), "Kitchen");
        MainActivity activity = shown("Kitchen");

        activity.findViewById(R.id.heater_header_second_attr).performClick();

        // The second attribute cannot be set, so the click gives a snackbar and no dialog.
        until(() -> text(activity, android.support.design.R.id.snackbar_text)
                .equals(context.getString(R.string.status_attribute_not_settable)));
        assertFalse(activity.findViewById(R.id.revealing_dialog).isShown());
    }

    @Test
    public void theHeaterIsTurnedOnAfterItsConfirmation() {
        String mac = heaterOf(signedInUser(context), "Kitchen");
        MainActivity activity = shown("Kitchen");

        activity.findViewById(R.id.on_off_card).performClick();
        // The click alone only asks for confirmation, so the cloud's status is still 0 here.
        assertEquals(0, cloud.status(mac).get("Stato").getAsInt());
        positive();

        until(() -> cloud.status(mac).get("Stato").getAsInt() == 1
                && text(activity, R.id.on_off_message).equals(context.getString(R.string.on_off_label_pellet_loading)));
    }

    @Test
    public void renameReachesTheCloudTheHeaderAndTheDrawer() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        MainActivity activity = shown("Kitchen");

        activity.findViewById(R.id.heater_header_title).performClick();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.dialog_view_container);
        ((TextView) container.getChildAt(0)).setText("Lounge");
        activity.findViewById(R.id.dialog_positive_button).performClick();

        until(() -> text(activity, R.id.heater_header_title).equals("Lounge") && drawer(activity).contains("Lounge"));
        // The new name is checked in three places: the header, the drawer and the cloud's stored
        // heater record.
        assertEquals("Lounge", cloud.heater(user, mac).get("Name").getAsString());
    }

    @Test
    public void deleteAfterItsConfirmationRemovesTheHeater() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        heaterOf(user, "Hall");
        MainActivity activity = shown("Kitchen");

        shadowOf(activity).clickMenuItem(R.id.action_delete_heater);
        // Deletion is confirmed through the same positive button as the power toggle.
        positive();

        until(() -> drawer(activity).size() == 2);
        assertNull(cloud.heater(user, mac));
        assertEquals("[Hall, Add heater]", drawer(activity).toString());
    }

    @Test
    public void theProgramPanelRefreshesEditsAndSavesTheTable() {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        // The heater list is fetched and a table with temperature 21 is posted before the screen
        // opens, so the panel has a table to load.
        value(new HeaterListModel(context).fetch(user));
        value(new ProgramTablePostModel(context).post(mac, table(mac, 21)));
        MainActivity activity = shown("Kitchen");

        shadowOf(activity).clickMenuItem(R.id.action_open_program_table);
        View panel = activity.findViewById(R.id.right_panel_fragment_container);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // The slide moves on when the drawer is drawn, which Robolectric does not do by itself.
        until(() -> {
            drawer.computeScroll();
            // The table's start hour 36 must read 06:00. Together with 07:30 being stored later as
            // 45, both fit ten minutes per unit (36 × 10 = 360 minutes, 45 × 10 = 450).
            return drawer.isDrawerOpen(GravityCompat.END) && text(panel, R.id.program_start_hour).equals("06:00");
        });

        // The pulled table is the cloud's, changed meanwhile; it replaces the one shown.
        value(new RequestFlow<>(context, user, new PostProgramTable(WebApi.get().getService(), mac, table(mac, 25))).requestWithToken());
        // The refresh is triggered by calling the list's refresh listener, not by simulating a
        // drag.
        pullToRefresh(panel.findViewById(R.id.program_table_list));
        until(() -> text(panel, R.id.program_temp).equals("25°"));

        // The edits go in order: temperature one step up to 26, start time 07:30 through the
        // picker, program enabled, day row opened and day 0 picked, then the weekly switch.
        panel.findViewById(R.id.program_temp).performClick();
        activity.findViewById(R.id.slider_selector_button_plus).performClick();
        activity.findViewById(R.id.dialog_positive_button).performClick();
        panel.findViewById(R.id.program_start_hour).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // The time picker is found by its tag in the platform fragment manager. Its radial layout
        // is set directly and its listener is fired by hand.
        TimePickerDialog picker = (TimePickerDialog) activity.getFragmentManager().findFragmentByTag("start_time_picker");
        ((RadialPickerLayout) picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)).setTime(new Timepoint(7, 30));
        picker.notifyOnDateListener();
        panel.findViewById(R.id.program_enabled).performClick();
        panel.findViewById(R.id.program_toggle).performClick();
        until(() -> panel.findViewById(R.id.program_days).isShown());
        panel.findViewById(R.id.program_day_0).performClick();
        Checkable weekly = (Checkable) panel.findViewById(R.id.action_switch_control);
        ((View) weekly).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(weekly.isChecked());
        // This tap sends the table. The wait below expects 26, which is the 25 pulled in plus one
        // step.
        panel.findViewById(R.id.program_table_add_program).performClick();

        until(() -> cloud.programTable(mac).toString().contains("\"Temperatura\":26"));
        JsonObject program = cloud.programTable(mac).getAsJsonArray("Programmi").get(0).getAsJsonObject();
        // 45 is 07:30 on the same ten-minute scale that shows 36 as 06:00.
        assertEquals(45, program.get("OraInizio").getAsInt());
        assertTrue(program.get("Abilitato").getAsBoolean());
        assertTrue(program.get("Giorno0").getAsBoolean());
        assertTrue(cloud.programTable(mac).get("AbilitazioneCronoSettimanale").getAsBoolean());
    }

    private MainActivity start() {
        // The launcher intent starts the activity as a launch from the home screen would.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        return controller.get();
    }

    /**
     * The main screen once the heater named is shown with its status, and its refresh is over.
     */
    private MainActivity shown(String heater) {
        MainActivity activity = start();
        // The wait ends once the heater's header, its status card and a finished refresh are all
        // in place.
        until(() -> text(activity, R.id.heater_header_title).equals(heater) && activity.findViewById(R.id.on_off_message) != null
                && !activity.findViewById(R.id.heater_header_refreshing).isShown());
        settle();
        return activity;
    }

    /**
     * Lets the work under way (a fetch, a refresh and the list it reloads) end.
     */
    private static void settle() {
        // Keeps until polling for one second of real time, giving whatever until runs between
        // checks that long to finish pending work.
        long later = System.currentTimeMillis() + 1000;
        until(() -> System.currentTimeMillis() > later);
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pullToRefresh(View list) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(((ViewGroup) list).getChildAt(0))).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of silently skipping the refresh.
            throw new AssertionError(e);
        }
    }

    /**
     * One program, number 1, from 36 (06:00) to 60 with power 3. Only the temperature differs
     * between tables.
     */
    private static ProgramTable table(String mac, int temp) {
        Program program = new Program();
        program.setMac(mac);
        program.setProgramNumber(1);
        program.setStartHour(36);
        program.setEndHour(60);
        program.setTemp(temp);
        program.setPower(3);
        ProgramTable table = new ProgramTable();
        table.setMac(mac);
        table.getProgramList().add(program);
        return table;
    }

    private static Fragment main(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static List<String> drawer(MainActivity activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        // Titles come back in menu order, for example [Kitchen, Hall, Add heater].
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        TextView view = (TextView) root.findViewById(id);
        // A missing view reads as the empty string, so until conditions can poll before the view
        // exists.
        return view == null ? "" : view.getText().toString();
    }
}
