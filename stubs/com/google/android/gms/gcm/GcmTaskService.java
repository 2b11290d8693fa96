/*
 * Stand-in for Google Play services' task service base (com.google.android.gms.gcm.GcmTaskService), which no
 * registry serves here. A due task reaches its service as an intent (action ACTION_TASK_READY, extras "tag" and
 * "extras", see GcmNetworkManager); the service runs onRunTask with them on a thread of its own. A task that
 * answers RESULT_RESCHEDULE is handed over again after a back-off of 30 s, as the system would.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public abstract class GcmTaskService extends Service {

    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";
    static final String EXTRA_TAG = "tag";
    static final String EXTRA_EXTRAS = "extras";
    private static final long BACK_OFF_MS = 30000;

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int result = onRunTask(new TaskParams(intent.getStringExtra(EXTRA_TAG), intent.getBundleExtra(EXTRA_EXTRAS)));
            main.post(() -> {
                if (result == GcmNetworkManager.RESULT_RESCHEDULE) {
                    main.postDelayed(() -> getApplicationContext().startService(intent), BACK_OFF_MS);
                }
                stopSelf(startId);
            });
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
