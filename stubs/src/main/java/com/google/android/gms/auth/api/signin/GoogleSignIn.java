/*
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth): GoogleSignIn. No network:
 * the account comes from the sign-in result intent (see GoogleSignInClient). Its id token, when one
 * was asked for, is an unsigned JWT (alg "none") whose payload holds iss, aud (the server client id),
 * sub (a number derived from the e-mail) and, when the e-mail was asked for, email. No result, or
 * one without an account, fails with ApiException SIGN_IN_CANCELLED (12501).
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "Sign-in cancelled")));
        }
        String clientId = data.getStringExtra(GoogleSignInClient.EXTRA_SERVER_CLIENT_ID);
        boolean withEmail = data.getBooleanExtra(GoogleSignInClient.EXTRA_REQUEST_EMAIL, false);
        return Tasks.forResult(new GoogleSignInAccount(clientId == null ? null : idToken(clientId, email, withEmail)));
    }

    private static String idToken(String clientId, String email, boolean withEmail) {
        try {
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", clientId)
                    .put("sub", String.valueOf(email.toLowerCase().hashCode() & 0x7fffffffL));
            if (withEmail) payload.put("email", email);
            return base64("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + base64(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
