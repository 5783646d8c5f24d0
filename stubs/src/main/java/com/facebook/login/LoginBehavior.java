/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): LoginBehavior, how the login
 * is shown. The stand-in's login has one way only (see LoginManager).
 */
package com.facebook.login;

public enum LoginBehavior {
    WEB_VIEW_ONLY
}
