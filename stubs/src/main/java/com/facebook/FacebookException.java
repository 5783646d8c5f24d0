/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): FacebookException, a failed
 * login (see LoginManager).
 */
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
