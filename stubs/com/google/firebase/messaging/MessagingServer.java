// Server side of the Cloud Messaging stand-in (not a Firebase client class): sends a message to
// a registration token. A message to this install's token (FirebaseMessaging.getToken()) is
// delivered by posting to the main looper: a new instance of the service that the manifest
// declares for com.google.firebase.MESSAGING_EVENT gets the app's context and
// onMessageReceived(message). Messages to other tokens (other devices) are only recorded.
// Host hooks: send(...) delivers as the real service would; sentForHost() lists every message
// sent since the last FirebaseMessaging.reset(); intentFor(...) builds the service intent.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessagingServer {

    private static final String TAG = "MessagingStandIn";
    private static final List<RemoteMessage> sent = new ArrayList<>();

    private MessagingServer() {
    }

    /**
     * Sends data pairs and, when title or body is not null, a notification part to a token.
     * Returns true when the token is this install's (the message is then delivered on the main
     * looper), false when it belongs to no device here.
     */
    public static boolean send(String token, Map<String, String> data, String title, String body) {
        final Intent intent = intentFor(data, title, body);
        intent.putExtra(RemoteMessage.TO, token);
        final RemoteMessage message = new RemoteMessage(intent.getExtras());
        synchronized (sent) {
            sent.add(message);
        }
        if (token == null || !token.equals(FirebaseMessaging.installToken())) {
            Log.i(TAG, "message to a token of no device here: " + data);
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The message always reaches onMessageReceived, even with a notification part,
                // while real Cloud Messaging shows such a message as a system notification without
                // calling the service when the app is in the background.
                deliverHere(message);
            }
        });
        return true;
    }

    /** The intent that carries such a message to a FirebaseMessagingService. */
    public static Intent intentFor(Map<String, String> data, String title, String body) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        if (data != null) {
            for (Map.Entry<String, String> e : data.entrySet()) {
                intent.putExtra(e.getKey(), e.getValue());
            }
        }
        if (title != null) {
            intent.putExtra(RemoteMessage.TITLE, title);
        }
        if (body != null) {
            intent.putExtra(RemoteMessage.BODY, body);
        }
        if (intent.getExtras() == null) {
            intent.putExtras(new Bundle());
        }
        return intent;
    }

    /** Host hook: the messages sent since the last reset, oldest first (getTo() is the token). */
    public static List<RemoteMessage> sentForHost() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    static void reset() {
        synchronized (sent) {
            sent.clear();
        }
    }

    private static void deliverHere(RemoteMessage message) {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            Log.w(TAG, "no application to deliver to");
            return;
        }
        Class<? extends FirebaseMessagingService> service = serviceClass(context);
        if (service == null) {
            Log.w(TAG, "the manifest declares no messaging service; message dropped");
            return;
        }
        try {
            FirebaseMessagingService.deliver(context, service, message);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot run " + service.getName(), e);
        }
    }

    private static Class<? extends FirebaseMessagingService> serviceClass(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> found = pm.queryIntentServices(query, 0);
        if (found != null) {
            for (ResolveInfo ri : found) {
                if (ri.serviceInfo != null) {
                    names.add(ri.serviceInfo.name);
                }
            }
        }
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (ServiceInfo si : info.services) {
                    names.add(si.name);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // only the query's answer
        }
        for (String name : names) {
            if (name.startsWith(".")) {
                name = context.getPackageName() + name;
            }
            try {
                Class<?> c = Class.forName(name, true, FirebaseMessagingService.class.getClassLoader());
                if (FirebaseMessagingService.class.isAssignableFrom(c)) {
                    return c.asSubclass(FirebaseMessagingService.class);
                }
            } catch (ClassNotFoundException ignored) {
                // not this one
            }
        }
        return null;
    }
}
