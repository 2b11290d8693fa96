/*
 * Stand-in for Google Play services' task parameters (com.google.android.gms.gcm.TaskParams), which no registry
 * serves here: the tag and the extras a task was scheduled with.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final String mTag;
    private final Bundle mExtras;

    public TaskParams(String tag, Bundle extras) {
        mTag = tag;
        mExtras = extras;
    }

    public String getTag() {
        return mTag;
    }

    public Bundle getExtras() {
        return mExtras;
    }
}
