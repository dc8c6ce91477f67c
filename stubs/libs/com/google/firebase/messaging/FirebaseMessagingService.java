// Stand-in for Firebase's FirebaseMessagingService: a plain Service with the two callbacks; nothing
// delivers messages to it (a test calls onMessageReceived itself).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
