// Stand-in for Firebase Authentication's FirebaseAuth: signs users in on this machine, checking
// credentials as AuthServer (the stand-in's server side) says, instead of at Google's servers.
// Every sign-in of one phone number, or of one account of a provider, gets the same uid.
// Host hooks (tests):
//   FirebaseAuth.reset()                         - signed out, users and pending flows forgotten;
//   FirebaseAuth.finishProviderSignInForHost(id) - the browser flow started by
//       startActivityForSignInWithProvider ends signed in as account `id` of that provider;
//   FirebaseAuth.failProviderSignInForHost(msg)  - that flow fails with FirebaseAuthException(msg),
//       e.g. "The web operation was canceled by the user.".
package com.google.firebase.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Held in memory only, so a new process starts signed out; the real FirebaseAuth keeps the
     * signed-in user on the device across app restarts.
     */
    private static FirebaseUser currentUser;
    private static TaskCompletionSource<AuthResult> providerFlow;
    private static String providerFlowId;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in user, or null when signed out. */
    public FirebaseUser getCurrentUser() {
        synchronized (FirebaseAuth.class) {
            return currentUser;
        }
    }

    public void signOut() {
        synchronized (FirebaseAuth.class) {
            currentUser = null;
        }
    }

    /** Phone, Google and Facebook credentials; the user is signed in when the task is returned. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // The real call completes its task only after Google's servers answer, not before
        // returning as here.
        try {
            return signedIn(credential.signIn());
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    /** A token minted by AuthServer.createCustomToken in this process. */
    public Task<AuthResult> signInWithCustomToken(String token) {
        try {
            return signedIn(AuthServer.userForCustomToken(token));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Opens the provider's sign-in page (an ACTION_VIEW intent the host sees) and returns a task
     * that ends when the host answers with finishProviderSignInForHost or failProviderSignInForHost.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        synchronized (FirebaseAuth.class) {
            if (providerFlow != null) {
                return Tasks.forException(new FirebaseAuthException("ERROR_WEB_CONTEXT_ALREADY_PRESENTED",
                        "A headful operation is already in progress. Please wait for that to finish."));
            }
            providerFlow = new TaskCompletionSource<>();
            providerFlowId = provider.getProviderId();
        }
        Task<AuthResult> task = providerFlow.getTask();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://sign-in.stand-in.invalid/authorize?provider=" + Uri.encode(provider.getProviderId()))));
        } catch (RuntimeException e) {
            failProviderSignInForHost("An internal error has occurred. [ No browser ]");
        }
        return task;
    }

    /** The provider sign-in still waiting for its answer, or null when none is. */
    public Task<AuthResult> getPendingAuthResult() {
        synchronized (FirebaseAuth.class) {
            return providerFlow == null ? null : providerFlow.getTask();
        }
    }

    // ---------------------------------------------------------------- host hooks

    /** Host hook: signed out; every user, sent code and pending flow forgotten. */
    public static void reset() {
        synchronized (FirebaseAuth.class) {
            currentUser = null;
            providerFlow = null;
            providerFlowId = null;
        }
        AuthServer.reset();
        PhoneAuthProvider.reset();
    }

    /** Host hook: the pending provider sign-in succeeds as that provider's account `accountId`. Returns false when none is pending. */
    public static boolean finishProviderSignInForHost(String accountId) {
        TaskCompletionSource<AuthResult> flow;
        FirebaseUser user;
        synchronized (FirebaseAuth.class) {
            flow = providerFlow;
            if (flow == null) {
                return false;
            }
            user = AuthServer.signInIdentity(providerFlowId, accountId, null, false, null);
            currentUser = user;
            providerFlow = null;
        }
        flow.setResult(new Result(user));
        return true;
    }

    /** Host hook: the pending provider sign-in fails with this message. Returns false when none is pending. */
    public static boolean failProviderSignInForHost(String message) {
        TaskCompletionSource<AuthResult> flow;
        synchronized (FirebaseAuth.class) {
            flow = providerFlow;
            providerFlow = null;
        }
        if (flow == null) {
            return false;
        }
        flow.setException(new FirebaseAuthException("ERROR_WEB_CONTEXT_CANCELED", message));
        return true;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        synchronized (FirebaseAuth.class) {
            currentUser = user;
        }
        return Tasks.<AuthResult>forResult(new Result(user));
    }

    private static final class Result implements AuthResult {
        private final FirebaseUser user;

        Result(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
