/*
 * Checks what the heater detail screen's models send for one heater stored before each test.
 * AttributePostModel writes a setting or toggles on/off and stores the status the cloud answers.
 * AlarmReadModel marks an alarm read, and WatchingModel and the watching presenter add and remove
 * the user as a watcher. Where both sides keep the value, each test compares the cloud's record
 * with the local status repository.
 */
package it.prilabex.remotecontrol.mvp.usecases;

import static it.prilabex.remotecontrol.TestCloud.error;
import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cloud.StandInCloud;

import it.prilabex.remotecontrol.R;
import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.mvp.components.ErrorHandler;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.alarmread.AlarmReadModel;
import it.prilabex.remotecontrol.mvp.usecases.attributepost.AttributePostModel;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;
import it.prilabex.remotecontrol.mvp.usecases.watchingpost.WatchingMVP;
import it.prilabex.remotecontrol.mvp.usecases.watchingpost.WatchingModel;
import it.prilabex.remotecontrol.utils.AttrServer;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * What the heater detail screen sends about one stored heater: settings, on/off, alarm read and watching.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusCloudTest {

    private final StandInCloud cloud = TestCloud.cloud();
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both are set by storeAHeater. user is later compared with the cloud's watcher set.
     */
    private String user;
    private String mac;

    @Before
    public void storeAHeater() {
        user = signedInUser(context);
        mac = heaterOf(user, "Kitchen");
        value(new HeaterListModel(context).fetch(user));
    }

    @Test
    public void attributePostStoresTheStatusTheServerAnswers() {
        // post returns the attribute name it wrote. The value then has to appear both in the
        // cloud's status and in the locally stored status.
        String attribute = value(new AttributePostModel(context).post(mac, AttrServer.STATUS_TARGET_TEMP_AMBIENT, 23));

        assertEquals(AttrServer.STATUS_TARGET_TEMP_AMBIENT, attribute);
        assertEquals(23, cloud.status(mac).get(AttrServer.STATUS_TARGET_TEMP_AMBIENT).getAsInt());
        assertEquals(23, new RequeryStatusRepository(context).retrieve(mac).toBlocking().first().getTempTargetAmbient());
    }

    @Test
    public void attributeTheHeaterRefusesGivesTheServersReason() {
        // The cloud refuses a post of the alarm attribute, and the test expects ErrorHandler to
        // show the unknown-parameter message for that refusal.
        Throwable e = error(new AttributePostModel(context).post(mac, AttrServer.ALARM, 1));

        assertEquals(context.getString(R.string.error_message_unknown_parameter_id),
                ErrorHandler.getErrorMessageForUser(context.getResources(), e));
    }

    @Test
    public void toggleOnOffTurnsTheHeaterOnThenOff() {
        AttributePostModel model = new AttributePostModel(context);

        // The assertions expect each call to flip the state: 1 after the first call on a freshly
        // stored heater, 0 after the second. The two calls must run in this order.
        value(model.toggleOnOff(mac));
        assertEquals(1, cloud.status(mac).get(AttrServer.STATUS_STATE).getAsInt());
        assertEquals(1, new RequeryStatusRepository(context).retrieve(mac).toBlocking().first().getState());

        value(model.toggleOnOff(mac));
        assertEquals(0, cloud.status(mac).get(AttrServer.STATUS_STATE).getAsInt());
    }

    @Test
    public void alarmReadMarksTheAlarmRead() {
        cloud.raiseAlarm(mac, "E05", "Pellet finished");

        assertTrue(value(new AlarmReadModel(context).markAsRead(mac)));

        assertTrue(cloud.alarmRead(mac));
    }

    @Test
    public void watchingStartsAndStops() {
        WatchingModel model = new WatchingModel(context);

        // postStartWatching is turned into a Single with toSingle before value reads its result.
        assertTrue(value(model.postStartWatching(mac).toSingle()));
        assertEquals(Collections.singleton(user), cloud.watchers(mac));

        assertTrue(value(model.postStopWatching(mac)));
        assertTrue(cloud.watchers(mac).isEmpty());
    }

    @Test
    public void stopWatchingReachesTheCloudAfterTheScreenIsGone() throws InterruptedException {
        WatchingMVP.Presenter presenter = new WatchingMVP.Factory().create(context);
        assertTrue(value(new WatchingModel(context).postStartWatching(mac).toSingle()));

        // onDestroy runs right after onStoppedWatching, so the stop request must still reach the
        // cloud after the presenter is torn down.
        presenter.onStoppedWatching(mac);
        presenter.onDestroy();

        // The stop is not taken as done when onDestroy returns. The watcher set is polled every 20
        // ms for up to 10 seconds before the final check.
        long end = System.currentTimeMillis() + 10000;
        while (!cloud.watchers(mac).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        assertTrue(cloud.watchers(mac).isEmpty());
    }
}
