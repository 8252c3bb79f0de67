// Server side of the Realtime Database stand-in (not a Firebase client class): what the real
// service does beside storing, that is security rules that refuse a write and functions that run
// after one. The backend stand-in (backend.AppBackend) installs its Hooks here; it also reads and
// writes the tree directly as a server does (write skips the rules but runs afterWrite).
package com.google.firebase.database;

import java.util.List;

public final class DatabaseServer {

    /** What a server adds to the stored tree. Paths are "A/B/C"; values as stored (Map for a subtree, null for a removal). */
    public interface Hooks {
        /** Before a client write is applied: null accepts it, any text refuses it (its Task fails). */
        String checkWrite(String path, Object value);

        /** After a write is applied, on the writer's thread. */
        void afterWrite(String path, Object value);

        /** Before a read is answered. */
        void beforeRead(String path);
    }

    private static volatile Hooks hooks;

    private DatabaseServer() {
    }

    public static void setHooks(Hooks h) {
        hooks = h;
    }

    /** A copy of the value at path: String, Long, Double, Boolean, a sorted Map for a subtree, or null. */
    public static Object read(String path) {
        synchronized (FirebaseDatabase.LOCK) {
            return FirebaseDatabase.copy(FirebaseDatabase.nodeAt(FirebaseDatabase.splitPath(path)));
        }
    }

    /** A server write: no rules; afterWrite runs. */
    public static void write(String path, Object value) {
        List<String> p = FirebaseDatabase.splitPath(path);
        Object stored;
        synchronized (FirebaseDatabase.LOCK) {
            stored = FirebaseDatabase.normalize(value, FirebaseDatabase.nodeAt(p));
            FirebaseDatabase.store(p, stored);
        }
        afterWrite(FirebaseDatabase.joinPath(p), FirebaseDatabase.copy(stored));
    }

    static String checkWrite(String path, Object value) {
        Hooks h = hooks;
        return h == null ? null : h.checkWrite(path, value);
    }

    /**
     * Functions run here synchronously on the writer's thread before the write call returns, while
     * real database-triggered functions run later on the server.
     */
    static void afterWrite(String path, Object value) {
        Query.changed(FirebaseDatabase.splitPath(path));
        Hooks h = hooks;
        if (h != null) {
            h.afterWrite(path, value);
        }
    }

    /**
     * Reads cannot be refused here, since this hook returns nothing, while real security rules can
     * deny reads.
     */
    static void beforeRead(String path) {
        Hooks h = hooks;
        if (h != null) {
            h.beforeRead(path);
        }
    }
}
