// Stand-in for Firebase Authentication's PhoneAuthCredential: a verification id and the code
// the user typed, checked against the code PhoneAuthProvider "sent".
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        super(PhoneAuthProvider.PROVIDER_ID);
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    FirebaseUser signIn() throws FirebaseAuthException {
        // The code is checked in this process against the stored one, not by the Firebase server.
        String phoneNumber = PhoneAuthProvider.check(verificationId, smsCode);
        return AuthServer.signInIdentity(PhoneAuthProvider.PROVIDER_ID, phoneNumber, null, false, phoneNumber);
    }
}
