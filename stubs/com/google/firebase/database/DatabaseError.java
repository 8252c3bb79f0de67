// Stand-in for Firebase Realtime Database's DatabaseError: why the server refused an operation.
package com.google.firebase.database;

/**
 * Unlike the real class, this has no getCode or getDetails.
 */
public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    static DatabaseError permissionDenied() {
        return new DatabaseError("Permission denied");
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }
}
