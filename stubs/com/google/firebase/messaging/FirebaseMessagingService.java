/*
 * Stand-in for Firebase Cloud Messaging's service base (com.google.firebase.messaging.FirebaseMessagingService),
 * which no registry serves here for this support-library era. The push service hands each message to the app's
 * service as an intent (action MESSAGING_EVENT) whose extras are the message (see RemoteMessage); the service
 * runs onMessageReceived with it on a thread of its own.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
            main.post(() -> stopSelf(startId));
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
