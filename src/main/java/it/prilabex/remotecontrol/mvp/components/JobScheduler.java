/*
 * Builds one-off GcmNetworkManager tasks for HeatersUpdateService or StatusUpdateService. Each
 * task carries its input in the task's extras and has a tag built from that input. Both public
 * methods go through schedule().
 */
package it.prilabex.remotecontrol.mvp.components;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

import it.prilabex.remotecontrol.services.HeatersUpdateService;
import it.prilabex.remotecontrol.services.StatusUpdateService;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules the background updates a push message asks for.
 */
public class JobScheduler {

    public static void scheduleHeatersUpdate(Context context, String username) {
        Bundle extras = new Bundle();
        extras.putString("USERNAME", username);
        schedule(context, HeatersUpdateService.class, "HeatersUpdate " + username, extras);
    }

    public static void scheduleStatusUpdate(Context context, List<String> macs) {
        Bundle extras = new Bundle();
        // A Bundle takes only an ArrayList, so any List is copied. The tag uses the list's
        // toString, e.g. "StatusUpdate [m1, m2]".
        extras.putStringArrayList(StatusUpdateService.MACS, new ArrayList<>(macs));
        schedule(context, StatusUpdateService.class, "StatusUpdate " + macs, extras);
    }

    // The tag names what the task updates, so tasks for other accounts or heaters stay apart.
    private static void schedule(Context context, Class<? extends GcmTaskService> service, String tag, Bundle extras) {
        // The window is in seconds: the task may start at once and is due within 30 seconds.
        GcmNetworkManager.getInstance(context).schedule(new OneoffTask.Builder()
                .setService(service)
                .setTag(tag)
                .setExecutionWindow(0, 30)
                .setExtras(extras)
                .build());
    }
}
