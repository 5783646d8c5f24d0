/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInClient. There
 * is no Google account service: the sign-in intent is the stand-in's account chooser with its pick
 * already made, the fixed test identity tester@example.com (extra "email"), and what it was asked
 * for (extras "serverClientId", "requestEmail"). Nothing here answers that intent: the result the
 * caller gets back (under Robolectric, the one a test answers with: that intent itself, or one with
 * another "email") goes to GoogleSignIn.getSignedInAccountFromIntent.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    static final String EXTRA_REQUEST_EMAIL = "requestEmail";
    private static final String TEST_EMAIL = "tester@example.com";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra(EXTRA_EMAIL, TEST_EMAIL)
                .putExtra(EXTRA_SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(EXTRA_REQUEST_EMAIL, options.requestEmail);
    }

    public Task<Void> signOut() {
        // The stand-in keeps no signed-in account, so there is nothing to forget.
        return Tasks.forResult(null);
    }
}
