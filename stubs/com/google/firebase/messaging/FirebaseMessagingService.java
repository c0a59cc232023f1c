// Stand-in for firebase-messaging's FirebaseMessagingService: Firebase is not served here. It is a plain Android
// Service; nothing delivers pushes, so a test (or the start) builds a RemoteMessage and calls onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
