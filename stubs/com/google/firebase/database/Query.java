// Stand-in for Firebase Realtime Database's Query: a location plus key-ordered range and limit
// filters, read once through addListenerForSingleValueEvent, or read now and after every write
// at, above or below the location through addValueEventListener until removeEventListener. Events
// are delivered by posting to the main looper, as the real client delivers events on the main
// thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    /** The listeners added with addValueEventListener, each with the query it watches. */
    static final Map<ValueEventListener, Query> LIVE = new LinkedHashMap<>();

    final List<String> path;
    private final int limitFirst;
    private final int limitLast;
    private final String endKey;
    private final boolean endInclusive;

    Query(List<String> path) {
        this(path, 0, 0, null, true);
    }

    private Query(List<String> path, int limitFirst, int limitLast, String endKey, boolean endInclusive) {
        this.path = path;
        this.limitFirst = limitFirst;
        this.limitLast = limitLast;
        this.endKey = endKey;
        this.endInclusive = endInclusive;
    }

    /**
     * Returns this same query and records nothing, since snapshots here are always in key order;
     * the real client returns a new query and throws when a second orderBy call is made.
     */
    public Query orderByKey() {
        return this;
    }

    public Query limitToFirst(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        // Any limit set before, first or last, is silently replaced here, while the real client
        // throws IllegalArgumentException when the query already has a limit.
        return new Query(path, limit, 0, endKey, endInclusive);
    }

    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        return new Query(path, 0, limit, endKey, endInclusive);
    }

    /** Children whose key is at most this one (key order). */
    public Query endAt(String key) {
        return new Query(path, limitFirst, limitLast, key, true);
    }

    /** Children whose key is below this one (key order). */
    public Query endBefore(String key) {
        return new Query(path, limitFirst, limitLast, key, false);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(read());
            }
        });
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (LIVE) {
            LIVE.put(listener, this);
        }
        deliver(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (LIVE) {
            LIVE.remove(listener);
        }
    }

    /** After a write at this path: each live listener whose location holds it or lies in it reads again. */
    static void changed(List<String> written) {
        List<Map.Entry<ValueEventListener, Query>> live;
        synchronized (LIVE) {
            live = new ArrayList<>(LIVE.entrySet());
        }
        for (Map.Entry<ValueEventListener, Query> e : live) {
            List<String> at = e.getValue().path;
            int common = Math.min(at.size(), written.size());
            // Every live listener at or under the written path gets a fresh snapshot even when its
            // result did not change, while the real client calls onDataChange only when the value
            // really changes.
            if (at.subList(0, common).equals(written.subList(0, common))) {
                e.getValue().deliver(e.getKey());
            }
        }
    }

    /** Posts this query's snapshot to a live listener, unless it is removed before then. */
    private void deliver(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (LIVE) {
                    if (LIVE.get(listener) != Query.this) {
                        return;
                    }
                }
                listener.onDataChange(read());
            }
        });
    }

    /** The snapshot of this query now. */
    DataSnapshot read() {
        String at = FirebaseDatabase.joinPath(path);
        DatabaseServer.beforeRead(at);
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        synchronized (FirebaseDatabase.LOCK) {
            Object node = FirebaseDatabase.nodeAt(path);
            if (endKey == null && limitFirst == 0 && limitLast == 0) {
                return new DataSnapshot(key, FirebaseDatabase.copy(node));
            }
            if (!(node instanceof Map)) {
                return new DataSnapshot(key, null);
            }
            List<Map.Entry<String, Object>> kept = new ArrayList<>();
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) node).entrySet()) {
                if (endKey != null) {
                    int c = FirebaseDatabase.KEY_ORDER.compare(e.getKey(), endKey);
                    if (c > 0 || (c == 0 && !endInclusive)) {
                        continue;
                    }
                }
                kept.add(e);
            }
            if (limitFirst > 0 && kept.size() > limitFirst) {
                kept = kept.subList(0, limitFirst);
            }
            if (limitLast > 0 && kept.size() > limitLast) {
                kept = kept.subList(kept.size() - limitLast, kept.size());
            }
            TreeMap<String, Object> result = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (Map.Entry<String, Object> e : kept) {
                result.put(e.getKey(), FirebaseDatabase.copy(e.getValue()));
            }
            return new DataSnapshot(key, result.isEmpty() ? null : result);
        }
    }
}
