// Stand-in for Firebase Realtime Database's DatabaseException: a refused write or an invalid
// path, key or value.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }
}
