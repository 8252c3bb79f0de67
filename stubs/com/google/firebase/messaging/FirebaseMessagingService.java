// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (a Service): a started
// intent with action com.google.firebase.MESSAGING_EVENT carries one message in its extras (see
// RemoteMessage) and reaches onMessageReceived, as in the real service. MessagingServer uses
// deliver() to run the manifest's service for a message sent to this install's token; a host can
// also start the service itself, e.g. under Robolectric:
//   Robolectric.buildService(MyService.class, MessagingServer.intentFor(data, title, body)).create().startCommand(0, 1)
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            // onMessageReceived runs here on the thread that calls onStartCommand, while the real
            // service hands each message to a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Runs one message through a fresh instance of `serviceClass`, on the calling thread. */
    static void deliver(Context context, Class<? extends FirebaseMessagingService> serviceClass, RemoteMessage message)
            throws ReflectiveOperationException {
        FirebaseMessagingService service = serviceClass.getDeclaredConstructor().newInstance();
        service.attachBaseContext(context);
        service.onCreate();
        try {
            service.onMessageReceived(message);
        } finally {
            service.onDestroy();
        }
    }
}
