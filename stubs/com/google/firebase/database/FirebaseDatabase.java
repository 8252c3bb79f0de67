// Stand-in for Firebase Realtime Database's FirebaseDatabase: one database tree kept in this
// process instead of on Google's servers. On first use it loads the administrator's values from
// the class-path resource /seed-database.json (stubs/seed-database.json) and starts the app's
// backend stand-in (backend.AppBackend), so that nothing in the app has to start either.
// Host hook: FirebaseDatabase.reset() empties the tree, loads the seed again, drops every live
// listener and restarts the backend (tests call it before each test, since the class stays
// loaded between tests).
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Pattern;

import backend.AppBackend;

public class FirebaseDatabase {

    /** Guards the tree: writes may come from any thread. */
    static final Object LOCK = new Object();

    /**
     * Key order of the real client: keys that read as 32-bit integers come first, in numeric
     * order; all other keys follow in string order.
     */
    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = asInt(a);
            Integer ib = asInt(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static final Pattern INT_KEY = Pattern.compile("^(0|-?[1-9][0-9]{0,9})$");
    private static final Pattern BAD_PATH_CHARS = Pattern.compile("[\\[\\]\\.#$]");
    private static final Pattern BAD_KEY_CHARS = Pattern.compile("[\\[\\]\\.#$/\\u0000-\\u001F\\u007F]");

    private static FirebaseDatabase instance;

    /** The whole database: a sorted map of children; leaves are String, Long, Double, Boolean. */
    static TreeMap<String, Object> root = new TreeMap<>(KEY_ORDER);

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        boolean start = false;
        synchronized (LOCK) {
            if (instance == null) {
                instance = new FirebaseDatabase();
                loadSeed();
                start = true;
            }
        }
        if (start) {
            AppBackend.start();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(splitPath(path));
    }

    /**
     * Host hook: forgets every value written and live listener, loads /seed-database.json again
     * and restarts the backend stand-in with fresh state.
     */
    public static void reset() {
        getInstance();
        synchronized (LOCK) {
            root = new TreeMap<>(KEY_ORDER);
            loadSeed();
        }
        synchronized (Query.LIVE) {
            Query.LIVE.clear();
        }
        AppBackend.start();
    }

    // ---------------------------------------------------------------- the tree

    static Integer asInt(String key) {
        if (!INT_KEY.matcher(key).matches()) {
            return null;
        }
        long v = Long.parseLong(key);
        if (v < Integer.MIN_VALUE || v > Integer.MAX_VALUE) {
            return null;
        }
        return (int) v;
    }

    /** Splits "a/b/c" into its segments (empty segments dropped), refusing the characters the real client refuses. */
    static List<String> splitPath(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        if (BAD_PATH_CHARS.matcher(path).find()) {
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return segments;
    }

    static String joinPath(List<String> segments) {
        StringBuilder sb = new StringBuilder();
        for (String s : segments) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /** The value at a path (a live node, not a copy), or null. Call under LOCK. */
    static Object nodeAt(List<String> path) {
        Object node = root;
        for (String s : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(s);
            if (node == null) {
                return null;
            }
        }
        return node;
    }

    /** Stores an already normalized value (null removes and prunes emptied parents). Call under LOCK. */
    @SuppressWarnings("unchecked")
    static void store(List<String> path, Object value) {
        if (path.isEmpty()) {
            root = value instanceof TreeMap ? (TreeMap<String, Object>) value : new TreeMap<String, Object>(KEY_ORDER);
            return;
        }
        if (value == null) {
            List<TreeMap<String, Object>> parents = new ArrayList<>();
            Object node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                if (!(node instanceof TreeMap)) {
                    return;
                }
                parents.add((TreeMap<String, Object>) node);
                node = ((TreeMap<String, Object>) node).get(path.get(i));
            }
            if (!(node instanceof TreeMap)) {
                return;
            }
            parents.add((TreeMap<String, Object>) node);
            ((TreeMap<String, Object>) node).remove(path.get(path.size() - 1));
            for (int i = parents.size() - 1; i > 0; i--) {
                if (parents.get(i).isEmpty()) {
                    parents.get(i - 1).remove(path.get(i - 1));
                } else {
                    break;
                }
            }
            return;
        }
        TreeMap<String, Object> node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            Object next = node.get(path.get(i));
            if (!(next instanceof TreeMap)) {
                next = new TreeMap<String, Object>(KEY_ORDER);
                node.put(path.get(i), next);
            }
            node = (TreeMap<String, Object>) next;
        }
        node.put(path.get(path.size() - 1), value);
    }

    /**
     * Turns what the app passes to setValue into the stored form: whole numbers become Long,
     * other numbers Double, Maps and Lists sorted subtrees (null children dropped, an empty one
     * is a removal), ServerValue placeholders resolved against the current value.
     */
    static Object normalize(Object value, Object current) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return number(((Number) value).doubleValue());
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Object sv = map.get(".sv");
            if (sv != null && map.size() == 1) {
                return resolveServerValue(sv, current);
            }
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : map.entrySet()) {
                String key = String.valueOf(e.getKey());
                if (key.isEmpty() || BAD_KEY_CHARS.matcher(key).find()) {
                    throw new DatabaseException("Invalid key: " + key
                            + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
                }
                Object cur = current instanceof Map ? ((Map<?, ?>) current).get(key) : null;
                Object v = normalize(e.getValue(), cur);
                if (v != null) {
                    out.put(key, v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        if (value instanceof List) {
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object cur = current instanceof Map ? ((Map<?, ?>) current).get(String.valueOf(i)) : null;
                Object v = normalize(list.get(i), cur);
                if (v != null) {
                    out.put(String.valueOf(i), v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        throw new DatabaseException("The database stand-in does not store values of class "
                + value.getClass().getName());
    }

    private static Object number(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            throw new DatabaseException("Invalid number: " + d);
        }
        if (d == Math.rint(d) && Math.abs(d) < 9.0E15) {
            return (long) d;
        }
        return d;
    }

    private static Object resolveServerValue(Object sv, Object current) {
        if ("timestamp".equals(sv)) {
            return System.currentTimeMillis();
        }
        if (sv instanceof Map && ((Map<?, ?>) sv).get("increment") instanceof Number) {
            Number delta = (Number) ((Map<?, ?>) sv).get("increment");
            if (current instanceof Long && (delta instanceof Long || delta instanceof Integer)) {
                return (Long) current + delta.longValue();
            }
            if (current instanceof Number) {
                return number(((Number) current).doubleValue() + delta.doubleValue());
            }
            return normalize(delta, null);
        }
        throw new DatabaseException("Invalid server value: " + sv);
    }

    /** A detached deep copy of a stored value. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof TreeMap) {
            TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) value).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        return value;
    }

    // ---------------------------------------------------------------- push ids

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();
    private static long lastPushTime;
    private static final int[] lastRandChars = new int[12];

    /**
     * A 20-character key made as the real client makes push ids: 8 characters of the time in
     * ms, then 12 random ones that count up when two keys share a millisecond, so that string
     * order is creation order.
     */
    static synchronized String nextPushId() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandChars[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandChars[i] == 63) {
                lastRandChars[i] = 0;
                i--;
            }
            if (i < 0) {
                // 64^12 keys in one millisecond: move on to the next one.
                lastPushTime++;
                return nextPushId();
            }
            lastRandChars[i]++;
        }
        StringBuilder id = new StringBuilder(20).append(time);
        for (int i = 0; i < 12; i++) {
            id.append(PUSH_CHARS.charAt(lastRandChars[i]));
        }
        return id.toString();
    }

    // ---------------------------------------------------------------- seed

    private static void loadSeed() {
        InputStream in = FirebaseDatabase.class.getResourceAsStream("/seed-database.json");
        if (in == null) {
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                bytes.write(buf, 0, n);
            }
            in.close();
            Object seed = fromJson(new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8)));
            store(Collections.<String>emptyList(), normalize(seed, null));
        } catch (Exception e) {
            throw new IllegalStateException("seed-database.json could not be read", e);
        }
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject o = (JSONObject) json;
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            Iterator<String> keys = o.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                map.put(k, fromJson(o.get(k)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray a = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(fromJson(a.get(i)));
            }
            return list;
        }
        if (json == JSONObject.NULL) {
            return null;
        }
        return json;
    }
}
