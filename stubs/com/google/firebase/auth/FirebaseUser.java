// Stand-in for Firebase Authentication's FirebaseUser: a user account that AuthServer keeps.
package com.google.firebase.auth;

/**
 * Gives only the uid, phone number, e-mail, verified flag and creation time; the real class also
 * offers display name, photo and provider data.
 */
public class FirebaseUser {

    private final String uid;
    private final long creationTimestamp;
    String phoneNumber;
    String email;
    boolean emailVerified;

    FirebaseUser(String uid, long creationTimestamp) {
        this.uid = uid;
        this.creationTimestamp = creationTimestamp;
    }

    public String getUid() {
        return uid;
    }

    /** E.164 number of a phone account (or one linked by the backend), else null. */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    /** No anonymous sign-in is offered, so always false. */
    public boolean isAnonymous() {
        return false;
    }

    public FirebaseUserMetadata getMetadata() {
        return new FirebaseUserMetadata() {
            @Override
            public long getCreationTimestamp() {
                return creationTimestamp;
            }
        };
    }
}
