// Stand-in for Cloud Storage for Firebase's FirebaseStorage: the bucket is the folder
// firebase-storage under the app's files folder (the application is found through
// ActivityThread.currentApplication(); without one, under java.io.tmpdir). Each stored file's
// download URL is its file:// Uri, which Picasso loads.
// Host hook: FirebaseStorage.reset() deletes every stored file.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Host hook: every stored file deleted. */
    public static void reset() {
        delete(bucket());
    }

    static File bucket() {
        Application app = ActivityThread.currentApplication();
        File base = app != null ? app.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        return new File(base, "firebase-storage");
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
