/*
 * Stand-in for Google Play services' task scheduler (com.google.android.gms.gcm.GcmNetworkManager), which no
 * registry serves here. schedule hands the task to its GcmTaskService the way the system does, as an intent to
 * the service, once the task's execution window opens.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private final Context mContext;

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext());
    }

    public void schedule(OneoffTask task) {
        Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setClassName(mContext, task.serviceName)
                .putExtra(GcmTaskService.EXTRA_TAG, task.tag)
                .putExtra(GcmTaskService.EXTRA_EXTRAS, task.extras);
        new Handler(Looper.getMainLooper()).postDelayed(() -> mContext.startService(intent), task.windowStart * 1000);
    }
}
