package it.prilabex.remotecontrol.services;

import static it.prilabex.remotecontrol.TestCloud.heaterOf;
import static it.prilabex.remotecontrol.TestCloud.signedInUser;
import static it.prilabex.remotecontrol.TestCloud.until;
import static it.prilabex.remotecontrol.TestCloud.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;

import cloud.StandInCloud;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.TaskParams;

import it.prilabex.remotecontrol.TestCloud;
import it.prilabex.remotecontrol.TestDatabase;
import it.prilabex.remotecontrol.mvp.components.JobScheduler;
import it.prilabex.remotecontrol.mvp.repository.RequeryStatusRepository;
import it.prilabex.remotecontrol.mvp.usecases.heaterlist.HeaterListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The background tasks JobScheduler hands to their services: the heater list and the heaters' statuses.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskServicesTest {

    /**
     * Stopping and starting this cloud is how the tests make it unreachable and reachable again.
     */
    private final StandInCloud cloud = TestCloud.cloud();
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        // Clears rows left by an earlier test, so a stored status can only come from the task run
        // here.
        TestDatabase.reset();
    }

    /**
     * The intent of the next task handed to its service.
     */
    static Intent scheduled(Application context) {
        // Scheduling may hand the intent over later, so wait until one is queued. Peeking leaves
        // it in place, and the get call below removes it, so each call returns the next queued
        // intent.
        until(() -> shadowOf(context).peekNextStartedService() != null);
        return shadowOf(context).getNextStartedService();
    }

    /**
     * Starts the service with the intent, as the system does, and waits until it has stopped.
     */
    static void run(Class<? extends Service> service, Intent intent) {
        // Fails here when the scheduled intent routes to some other service, rather than quietly
        // running the wrong one.
        assertEquals(service.getName(), intent.getComponent().getClassName());
        // Follows the system lifecycle: onCreate first, then onStartCommand with flags 0 and start
        // id 1.
        Service started = Robolectric.buildService(service, intent).create().startCommand(0, 1).get();
        // The task works in the background, so the service is only finished once it has called
        // stopSelf.
        until(() -> shadowOf(started).isStoppedBySelf());
    }

    @Test
    public void statusTaskStoresEachHeatersStatus() {
        String user = signedInUser(context);
        List<String> macs = Arrays.asList(heaterOf(user, "Kitchen"), heaterOf(user, "Hall"));
        // Loads the user's heater list and waits for its value before any task runs.
        value(new HeaterListModel(context).fetch(user));

        JobScheduler.scheduleStatusUpdate(context, macs);
        run(StatusUpdateService.class, scheduled(context));

        for (String mac : macs) {
            assertEquals(21, new RequeryStatusRepository(context).retrieve(mac).toBlocking().first().getTempTargetAmbient());
        }
    }

    @Test
    public void tasksAskToRunAgainOnlyWhileTheCloudIsUnreachable() throws Exception {
        String user = signedInUser(context);
        String mac = heaterOf(user, "Kitchen");
        value(new HeaterListModel(context).fetch(user));
        Bundle extras = new Bundle();
        extras.putString("USERNAME", user);
        // Both services read their input from the same extras: the user name and the list of MACs.
        extras.putStringArrayList(StatusUpdateService.MACS, new ArrayList<>(Arrays.asList(mac)));
        // Each service is created but not started, so onRunTask can be called directly, as
        // GcmNetworkManager would call it.
        HeatersUpdateService heatersTask = Robolectric.setupService(HeatersUpdateService.class);
        StatusUpdateService statusTask = Robolectric.setupService(StatusUpdateService.class);

        // The finally block starts the cloud again even when an assertion fails.
        cloud.stop();
        try {
            assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, heatersTask.onRunTask(new TaskParams("heaters", extras)));
            assertEquals(GcmNetworkManager.RESULT_RESCHEDULE, statusTask.onRunTask(new TaskParams("status", extras)));
        } finally {
            cloud.start();
        }
        // With the cloud back, an unknown user gives RESULT_FAILURE and not RESCHEDULE, because
        // running the task again would not help.
        extras.putString("USERNAME", "nobody@example.com");
        assertEquals(GcmNetworkManager.RESULT_FAILURE, heatersTask.onRunTask(new TaskParams("heaters", extras)));
    }
}
