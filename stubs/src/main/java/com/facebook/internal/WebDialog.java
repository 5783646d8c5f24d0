/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-common): WebDialog. The stand-in's
 * login shows no web dialog (see LoginManager), so its theme has nothing to style.
 */
package com.facebook.internal;

public class WebDialog {
    private WebDialog() {
    }

    public static void setWebDialogTheme(int theme) {
        // No web dialog to style.
    }
}
