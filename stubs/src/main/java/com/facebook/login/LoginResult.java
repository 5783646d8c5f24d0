/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): LoginResult, what a successful
 * login hands to the registered FacebookCallback (see LoginManager).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
