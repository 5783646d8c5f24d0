/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignInAccount, the
 * signed-in account GoogleSignIn hands back, with its id token (see GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
