// Stand-in for Firebase Realtime Database's ServerValue: placeholders that the database
// stand-in resolves when it applies the write (the time in ms, or the stored number plus delta).
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    public static final Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }
}
