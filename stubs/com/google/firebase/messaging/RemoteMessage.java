// Stand-in for Firebase Cloud Messaging's RemoteMessage: a message as it reaches the service,
// read from the extras of its MESSAGING_EVENT intent: the data pairs, and a notification part
// when "gcm.notification.title" or "gcm.notification.body" is set.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    static final String TO = "google.to";
    static final String TITLE = "gcm.notification.title";
    static final String BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    /** The data pairs (every extra but the reserved "google.", "gcm." and "from" ones). */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                    || key.equals("message_type") || key.equals("collapse_key")) {
                continue;
            }
            Object v = bundle.get(key);
            if (v != null) {
                // Any extra that is not null is kept as its toString() text, while the real class
                // keeps only extras that are Strings.
                data.put(key, v.toString());
            }
        }
        return data;
    }

    /** The token the message was sent to. */
    public String getTo() {
        return bundle.getString(TO);
    }

    public Notification getNotification() {
        if (bundle.getString(TITLE) == null && bundle.getString(BODY) == null) {
            return null;
        }
        return new Notification(bundle.getString(TITLE), bundle.getString(BODY));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
