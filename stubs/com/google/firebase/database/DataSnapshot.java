// Stand-in for Firebase Realtime Database's DataSnapshot: an unchanging copy of the value at a
// location when the event was delivered. getValue() gives String, Long, Double, Boolean, or a
// Map (key order) for a subtree; getChildren() walks the children in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Unlike the real class, this has no getValue(Class), getRef or hasChild.
 */
public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /**
     * A subtree always comes back as a Map here, while the real client gives a List when the keys
     * look like array indices.
     */
    public Object getValue() {
        return export(value);
    }

    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.splitPath(path);
        Object node = value;
        String childKey = key;
        for (String s : segments) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(s) : null;
            childKey = s;
        }
        return new DataSnapshot(childKey, node);
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    @SuppressWarnings("unchecked")
    private static Object export(Object v) {
        if (v instanceof TreeMap) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) v).entrySet()) {
                out.put(e.getKey(), export(e.getValue()));
            }
            return out;
        }
        return v;
    }
}
