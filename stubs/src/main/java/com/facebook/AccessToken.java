/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): AccessToken, the token of a
 * login made by the stand-in LoginManager.
 */
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
