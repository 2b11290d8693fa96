/*
 * Feeds push messages to FCMMessageService the way a Firebase messaging intent carries them and
 * checks how the service handles each kind. Heater status updates are saved or fetched, and alarms
 * are stored and shown as one notification per heater. Tapped alarms open MainActivity and mark
 * the alarm read, cancel messages hide one notification, and heater-list messages schedule
 * HeatersUpdateService. The service works after deliver returns, so most checks poll through
 * until. Tasks it schedules are caught with scheduled and run with run from TaskServicesTest.
 */
package it.prilabex.remotecontrol.services;

import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static it.prilabex.remotecontrol.services.TaskServicesTest.run;
import static it.prilabex.remotecontrol.services.TaskServicesTest.scheduled;
import static it.prilabex.remotecontrol.TestCloud.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import cloud.StandInCloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import it.prilabex.remotecontrol.MainActivity;
import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.interfaces.MacHolder;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.mvp.entities.entities.Status;
import it.prilabex.remotecontrol.mvp.repository.RequeryAlarmRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryHeaterRepository;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Push messages delivered to FCMMessageService as the push service does, with the stand-in cloud running.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * shown() reads the active notifications from Robolectric's shadow of this manager.
     */
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    private String user;

    @Before
    public void storeTheAccountsHeaters() {
        // Resetting the database before each test stops statuses, alarms and heaters left by
        // another test from satisfying a poll.
        TestDatabase.reset();
        user = signedInUser(context);
    }

    /**
     * Creates the heater in the cloud and fetches the account's list, so the service finds the
     * heater stored locally when a message names its mac.
     */
    private String storedHeater(String name) {
        String mac = heaterOf(user, name);
        value(new HeaterListModel(context).fetch(user));
        return mac;
    }

    /**
     * Builds the intent with the extras a Firebase message carries plus one data pair, key and
     * value, then creates the service and passes it the intent through startCommand. The message
     * id is built from nanoTime so each delivery gets a different one.
     */
    private void deliver(String collapseKey, String key, String value) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "1234567890")
                .putExtra("collapse_key", collapseKey)
                .putExtra("google.message_id", "0:" + System.nanoTime())
                .putExtra("google.sent_time", System.currentTimeMillis())
                .putExtra(key, value);
        Robolectric.buildService(FCMMessageService.class, intent).create().startCommand(0, 1);
    }

    /**
     * One heater's entry of a status message, taken a minute from now; state may be null.
     */
    private static JsonObject stateUpdate(String mac, JsonObject state) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject update = new JsonObject();
        update.addProperty("mac", mac);
        // updatedAt is a minute in the future, in UTC ISO form, so the entry counts as newer than
        // the stored state.
        update.addProperty("updatedAt", iso.format(new Date(System.currentTimeMillis() + 60000)));
        // A null state is stored as JSON null, which the fetching test uses to make the service
        // get that heater's state itself.
        update.add("state", state);
        return update;
    }

    private Status stored(String mac) {
        return new RequeryStatusRepository(context).retrieve(mac).toBlocking().first();
    }

    /**
     * Delivers one HeaterAlarm message: a JSON array holding a single E05 alarm for mac with one
     * English description.
     */
    private void alarm(String mac) {
        JsonObject description = new JsonObject();
        description.addProperty("Lingua", "ENG");
        description.addProperty("Descrizione", "Pellet finished");
        JsonObject alarm = new JsonObject();
        alarm.addProperty("Mac", mac);
        alarm.addProperty("Alarm", "E05");
        alarm.addProperty("CreationDate", "2024-01-15T10:00:00Z");
        alarm.add("Descrizioni", new JsonArray());
        alarm.getAsJsonArray("Descrizioni").add(description);
        JsonArray message = new JsonArray();
        message.add(alarm);
        deliver("alarm", "HeaterAlarm", message.toString());
    }

    /**
     * Keys each active notification by its tag. The tests expect that tag to be the heater's mac.
     */
    private Map<String, Notification> shown() {
        Map<String, Notification> shown = new HashMap<>();
        for (StatusBarNotification n : shadowOf(notifications).getActiveNotifications()) shown.put(n.getTag(), n.getNotification());
        return shown;
    }

    @Test
    public void statusMessageWithANewerStateSavesIt() {
        String mac = storedHeater("Kitchen");
        JsonObject state = cloud.status(mac);
        // Only the target room temperature is changed from the cloud's current status, so reading
        // 25 back shows this message was saved.
        state.addProperty("TemperaturaAmbienteImpostataInGC", 25);
        JsonArray message = new JsonArray();
        message.add(stateUpdate(mac, state));

        deliver("StatoStufa", "HeatersState", message.toString());

        until(() -> stored(mac).getTempTargetAmbient() == 25);
    }

    @Test
    public void statusMessageFetchesTheStatesItDoesNotCarry() {
        String carried = storedHeater("Kitchen");
        String fetched = storedHeater("Hall");
        JsonArray message = new JsonArray();
        message.add(stateUpdate(carried, cloud.status(carried)));
        // The first entry carries its state and the second, for Hall, carries none. The stored
        // Hall status is therefore expected to reach 21 through a fetch.
        message.add(stateUpdate(fetched, null));

        deliver("StatoStufa", "HeatersState", message.toString());

        until(() -> stored(fetched).getTempTargetAmbient() == 21);
    }

    @Test
    public void statusThatCannotBeFetchedIsRefreshedByTheStatusTask() throws Exception {
        String mac = storedHeater("Kitchen");
        JsonArray message = new JsonArray();
        message.add(stateUpdate(mac, null));
        Intent task;

        // With the cloud stopped, the fetch for the stateless entry fails and the service
        // schedules a task instead. Starting the cloud in finally keeps it up for the rest of the
        // test even if scheduled throws.
        cloud.stop();
        try {
            deliver("StatoStufa", "HeatersState", message.toString());
            task = scheduled(context);
        } finally {
            cloud.start();
        }
        // Before the task runs, the stored status still has server id -1, so the later temperature
        // of 21 comes from the task.
        assertEquals(-1, stored(mac).getServerId());
        run(StatusUpdateService.class, task);

        assertEquals(21, stored(mac).getTempTargetAmbient());
    }

    @Test
    public void alarmMessagesStoreTheAlarmAndShowEachHeatersNotification() {
        String kitchen = storedHeater("Kitchen");
        String hall = storedHeater("Hall");

        alarm(kitchen);
        alarm(hall);

        RequeryAlarmRepository alarms = new RequeryAlarmRepository(context);
        // Polls until both notifications are shown and the kitchen alarm is stored, because both
        // happen after deliver returns.
        until(() -> shown().size() == 2 && alarms.retrieveOrNull(kitchen).toBlocking().first() != null);
        assertEquals("E05", alarms.retrieveOrNull(kitchen).toBlocking().first().getAlarmCode());
        for (String mac : new String[]{kitchen, hall}) {
            Notification notification = shown().get(mac);
            String name = new RequeryHeaterRepository(context).retrieve(mac).toBlocking().first().getShortName();
            assertEquals("Alarm on " + name, notification.extras.getString(Notification.EXTRA_TITLE));
            // Each notification's tap intent opens MainActivity with the heater's mac in
            // INTENT_EXTRA_REQUESTED_MAC.
            Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
            assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
            assertEquals(mac, tap.getStringExtra("INTENT_EXTRA_REQUESTED_MAC"));
        }
    }

    /**
     * Returns the mac of the fragment in R.id.fragment_container when that fragment is a
     * MacHolder, and null otherwise.
     */
    private static String shownMac(MainActivity activity) {
        Object detail = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return detail instanceof MacHolder ? ((MacHolder) detail).getMac() : null;
    }

    @Test
    public void tappedAlarmsOpenTheirHeaterAndSendTheAlarmRead() {
        String kitchen = storedHeater("Kitchen");
        String hall = storedHeater("Hall");
        // The alarms are also raised in the cloud, so each tap has a cloud alarm to mark read.
        cloud.raiseAlarm(kitchen, "E05", "Pellet finished");
        cloud.raiseAlarm(hall, "E05", "Pellet finished");
        alarm(kitchen);
        alarm(hall);
        until(() -> shown().size() == 2);
        Intent kitchenTap = shadowOf(shown().get(kitchen).contentIntent).getSavedIntent();
        Intent hallTap = shadowOf(shown().get(hall).contentIntent).getSavedIntent();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, kitchenTap).setup();
        until(() -> cloud.alarmRead(kitchen) && kitchen.equals(shownMac(controller.get())));
        // Opening the kitchen tap must not mark the hall alarm read.
        assertFalse(cloud.alarmRead(hall));

        // newIntent hands the hall tap to the running activity, which is expected to switch the
        // detail to hall and mark its alarm read.
        controller.newIntent(hallTap);
        until(() -> cloud.alarmRead(hall));
        until(() -> hall.equals(shownMac(controller.get())));
    }

    @Test
    public void cancelMessageHidesThatHeatersNotification() {
        String kitchen = storedHeater("Kitchen");
        String hall = storedHeater("Hall");
        alarm(kitchen);
        alarm(hall);
        until(() -> shown().size() == 2);

        // The CancelAlarm value is the mac whose notification should go, and the other heater's
        // notification stays.
        deliver("do_not_collapse", "CancelAlarm", kitchen);

        until(() -> shown().keySet().equals(Collections.singleton(hall)));
    }

    @Test
    public void heaterListMessageSchedulesTheTaskThatStoresTheAccountsHeaters() {
        heaterOf(user, "Kitchen");

        // The message carries only the user name. The stored list appears only after the scheduled
        // HeatersUpdateService task runs.
        deliver("AggiornaElencoStufe", "username", user);
        run(HeatersUpdateService.class, scheduled(context));

        assertEquals("Kitchen", new RequeryHeaterRepository(context).retrieveList(user).toBlocking().first().get(0).getShortName());
    }
}
