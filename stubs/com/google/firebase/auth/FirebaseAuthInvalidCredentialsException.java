// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: a wrong or
// malformed credential (wrong SMS code, bad phone number format, bad custom token).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
