/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core): FacebookCallback, how a login
 * started by LoginManager ends.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
