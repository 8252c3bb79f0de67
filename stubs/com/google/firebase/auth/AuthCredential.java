// Stand-in for Firebase Authentication's AuthCredential: what a provider hands over to sign in.
// signIn() is the stand-in's check of it (done by Google's servers in the real service).
package com.google.firebase.auth;

public abstract class AuthCredential {

    final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    abstract FirebaseUser signIn() throws FirebaseAuthException;

    /** A Google or Facebook credential: the account id and e-mail address the token names. */
    static final class ProviderCredential extends AuthCredential {
        private final String token;
        private final String accountId;
        private final String email;
        private final boolean emailVerified;

        ProviderCredential(String provider, String token, String accountId, String email, boolean emailVerified) {
            super(provider);
            this.token = token;
            this.accountId = accountId;
            this.email = email;
            this.emailVerified = emailVerified;
        }

        @Override
        FirebaseUser signIn() throws FirebaseAuthException {
            if (token == null || token.trim().isEmpty()) {
                throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                        "The supplied auth credential is malformed or has expired.");
            }
            return AuthServer.signInIdentity(provider, accountId, email, emailVerified, null);
        }
    }
}
