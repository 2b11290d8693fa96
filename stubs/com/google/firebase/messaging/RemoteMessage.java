/*
 * Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage), which no registry
 * serves here for this support-library era. It reads the message from the extras the push service delivers:
 * "from", "collapse_key", "message_type", "google.message_id", "google.sent_time", a notification as "gcm.n.e"
 * = "1" with "gcm.n.title" and "gcm.n.body", and every other extra as the data map.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Bundle mBundle;

    public RemoteMessage(Bundle bundle) {
        mBundle = bundle;
    }

    public String getFrom() {
        return mBundle.getString("from");
    }

    public String getCollapseKey() {
        return mBundle.getString("collapse_key");
    }

    public String getMessageType() {
        return mBundle.getString("message_type");
    }

    public String getMessageId() {
        return mBundle.getString("google.message_id");
    }

    public long getSentTime() {
        return mBundle.getLong("google.sent_time");
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : mBundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("collapse_key") || key.equals("message_type")) continue;
            data.put(key, mBundle.getString(key));
        }
        return data;
    }

    public Notification getNotification() {
        return "1".equals(mBundle.getString("gcm.n.e")) ? new Notification(mBundle) : null;
    }

    public static class Notification {

        private final Bundle mBundle;

        private Notification(Bundle bundle) {
            mBundle = bundle;
        }

        public String getTitle() {
            return mBundle.getString("gcm.n.title");
        }

        public String getBody() {
            return mBundle.getString("gcm.n.body");
        }
    }
}
