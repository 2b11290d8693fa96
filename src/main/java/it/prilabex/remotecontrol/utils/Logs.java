package it.prilabex.remotecontrol.utils;

import android.util.Log;

/**
 * One log tag per layer of the app, so each layer can be filtered on its own.
 */
public class Logs {

    public static void ui(String message) {
        Log.d("UI", message);
    }

    public static void model(String message) {
        Log.d("Model", message);
    }

    public static void fcm(String message) {
        Log.d("FCM", message);
    }

    public static void repository(String message) {
        Log.d("Repository", message);
    }

    public static void error(String message) {
        Log.e("Error", message);
    }
}
