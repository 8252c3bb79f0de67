// Stand-in for Firebase Authentication's FirebaseUserMetadata: when the account was made.
package com.google.firebase.auth;

/**
 * Unlike the real interface, this declares no getLastSignInTimestamp.
 */
public interface FirebaseUserMetadata {

    long getCreationTimestamp();
}
