// Stand-in for Google Sign-In's account picker (play-services-auth; see GoogleSignIn.java): with no Google account
// on the device it ends cancelled; with the test's account it ends with that account and an ID token for the app's
// server client id.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import org.json.JSONException;
import org.json.JSONObject;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Unlike Google's account picker, this shows no UI and finishes at once, either cancelled or with
 * the account from GoogleSignIn.testAccount().
 */
public final class SignInHubActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] account = GoogleSignIn.testAccount();
        if (account == null) {
            setResult(RESULT_CANCELED);
        } else {
            String id = UUID.nameUUIDFromBytes(account[0].getBytes(StandardCharsets.UTF_8)).toString();
            long now = System.currentTimeMillis() / 1000, expires = now + 3600;
            try {
                JSONObject claims = new JSONObject().put("iss", "https://accounts.google.com").put("aud", getIntent().getStringExtra("serverClientId"))
                        .put("sub", id).put("email", account[0]).put("email_verified", true).put("given_name", account[1])
                        .put("family_name", account[2]).put("iat", now).put("exp", expires);
                // Google's ID tokens carry an RS256 signature; this one has alg none and an empty
                // signature part.
                String token = part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
                setResult(RESULT_OK, new Intent().putExtra("idToken", token).putExtra("id", id).putExtra("email", account[0])
                        .putExtra("givenName", account[1]).putExtra("familyName", account[2]).putExtra("expires", expires));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        finish();
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
