// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-process
// tree of FirebaseDatabase. setValue applies the write at once (after the server-side rules of
// DatabaseServer accept it) and returns a completed Task, whose listeners the Tasks library runs
// on the main thread; a refused write gives a failed Task ("Permission denied").
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(FirebaseDatabase.splitPath(pathString));
        return new DatabaseReference(p);
    }

    /** A child with a new time-ordered key (made here, as the real client makes it, without a write). */
    public DatabaseReference push() {
        List<String> p = new ArrayList<>(path);
        p.add(FirebaseDatabase.nextPushId());
        return new DatabaseReference(p);
    }

    /** The last segment of the location, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Writes a String, Boolean, number, Map (a subtree), List or ServerValue here; null removes
     * the location (and parents it leaves empty).
     */
    public Task<Void> setValue(Object value) {
        String at = FirebaseDatabase.joinPath(path);
        Object stored;
        synchronized (FirebaseDatabase.LOCK) {
            // Custom objects are refused here, though the real client maps bean getters to
            // children. The rules also run before storing, whereas the real client writes locally
            // first and undoes a refused write.
            stored = FirebaseDatabase.normalize(value, FirebaseDatabase.nodeAt(path));
            String refusal = DatabaseServer.checkWrite(at, FirebaseDatabase.copy(stored));
            if (refusal != null) {
                return Tasks.forException(DatabaseError.permissionDenied().toException());
            }
            FirebaseDatabase.store(path, stored);
        }
        DatabaseServer.afterWrite(at, FirebaseDatabase.copy(stored));
        return Tasks.forResult(null);
    }
}
