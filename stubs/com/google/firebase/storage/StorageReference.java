// Stand-in for Cloud Storage for Firebase's StorageReference: a path in the stand-in bucket
// (see FirebaseStorage). putFile copies what the Uri points at (file:// or content://, read
// through the app's ContentResolver); getDownloadUrl gives the stored file's file:// Uri.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder p = new StringBuilder(path);
        // An empty or all-slash pathString leaves the path as it is, while the real child throws
        // IllegalArgumentException for an empty one.
        for (String s : pathString.split("/")) {
            if (!s.isEmpty()) {
                if (p.length() > 0) {
                    p.append('/');
                }
                p.append(s);
            }
        }
        return new StorageReference(p.toString());
    }

    public UploadTask putFile(Uri uri) {
        try {
            InputStream in;
            Application app = ActivityThread.currentApplication();
            if (app != null) {
                in = app.getContentResolver().openInputStream(uri);
            } else {
                in = new FileInputStream(uri.getPath());
            }
            if (in == null) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            // The whole copy is done on the calling thread before the task is returned, while the
            // real upload runs in the background.
            return new UploadTask(this, store(in));
        } catch (IOException | RuntimeException e) {
            return new UploadTask(this, e);
        }
    }

    /** The stored file's file:// Uri; fails when nothing is stored here. */
    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) {
            return Tasks.forException(new StorageException("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(f));
    }

    File file() {
        return new File(FirebaseStorage.bucket(), path);
    }

    private long store(InputStream in) throws IOException {
        if (path.isEmpty()) {
            in.close();
            throw new IOException("Cannot upload to the root of the bucket");
        }
        File f = file();
        f.getParentFile().mkdirs();
        long total = 0;
        try (InputStream src = in; OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = src.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
            }
        }
        return total;
    }
}
