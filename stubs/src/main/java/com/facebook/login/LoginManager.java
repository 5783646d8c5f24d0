/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-login): LoginManager. No network and
 * no Facebook app: logInWithReadPermissions starts, for result (request code 0xface), the stand-in's
 * login screen with its pick already made, the fixed test user 100000000000001 (extra "user_id"),
 * and the permissions asked for (string list extra "permissions"). Nothing answers that intent
 * here: the result the caller gets back (under Robolectric, the one a test answers with) goes
 * through CallbackManager.onActivityResult to the registered FacebookCallback: RESULT_OK with a user
 * gives a LoginResult whose AccessToken is "fb-stand-in:<user id>:<permissions>", RESULT_CANCELED onCancel,
 * anything else onError.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String ACTION_LOGIN = "com.facebook.LOGIN";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final String TEST_USER_ID = "100000000000001";
    private static LoginManager instance;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        // The stand-in's login has one way only.
    }

    public void logOut() {
        // The stand-in keeps no session between logins.
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
            if (resultCode == Activity.RESULT_OK && userId != null) {
                ArrayList<String> permissions = data.getStringArrayListExtra(EXTRA_PERMISSIONS);
                String token = "fb-stand-in:" + userId + ":" + (permissions == null ? "" : String.join(",", permissions));
                callback.onSuccess(new LoginResult(new AccessToken(token)));
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Login failed: no user in the result"));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_USER_ID, TEST_USER_ID)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }
}
