/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), which is not served by any registry here.
 * It has only the members the app calls and writes what it is given to the device log instead of a crash
 * reporting service.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Exception reported", throwable);
    }

    public static void setUserIdentifier(String identifier) {
        Log.i(TAG, "User identifier: " + identifier);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "User email: " + email);
    }

    public static void setUserName(String name) {
        Log.i(TAG, "User name: " + name);
    }
}
