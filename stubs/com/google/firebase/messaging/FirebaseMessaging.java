// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: getToken() gives this install's
// registration token, made on this machine (the real one comes from Google's servers). One
// process is one install; FirebaseMessaging.reset() (host hook) starts a new install with a new
// token. Messages to the token are delivered by MessagingServer.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static final String TOKEN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        // The task is already complete when it is returned, while the real getToken may finish
        // later.
        return Tasks.forResult(installToken());
    }

    /** Host hook: a new install, with a new token; messages sent so far are forgotten. */
    public static void reset() {
        synchronized (FirebaseMessaging.class) {
            token = null;
        }
        MessagingServer.reset();
    }

    static synchronized String installToken() {
        if (token == null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 22; i++) {
                sb.append(TOKEN_CHARS.charAt(RANDOM.nextInt(TOKEN_CHARS.length())));
            }
            sb.append(":APA91b");
            for (int i = 0; i < 134; i++) {
                sb.append(TOKEN_CHARS.charAt(RANDOM.nextInt(TOKEN_CHARS.length())));
            }
            token = sb.toString();
        }
        return token;
    }
}
