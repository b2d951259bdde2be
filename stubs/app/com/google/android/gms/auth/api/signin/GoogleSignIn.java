// Stand-in for Google Sign-In (play-services-auth): the served library needs Google Play services on the device,
// which are not here. The device has no Google account: the account picker (internal/SignInHubActivity) ends
// cancelled, unless a test has set an account (setTestAccount), which it then signs in as, handing back an ID token.
// The token is an unsigned JWT (iss accounts.google.com, aud the server client id, email and names), which the
// backend stand-in reads; the account object is play-services-base's GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashSet;

public final class GoogleSignIn {
    private static volatile String[] account;

    private GoogleSignIn() {
    }

    /** The Google account on the device (e-mail, given and family name); null: none (the default). */
    public static void setTestAccount(String email, String givenName, String familyName) {
        account = email == null ? null : new String[]{email, givenName, familyName};
    }

    /** The account setTestAccount set, or null. */
    public static String[] testAccount() {
        return account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The account the picker's result holds, or a failed task (SIGN_IN_REQUIRED) when it holds none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("idToken");
        if (idToken == null) return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        String email = data.getStringExtra("email"), id = data.getStringExtra("id");
        String given = data.getStringExtra("givenName"), family = data.getStringExtra("familyName");
        // play-services-base's factory: id, idToken, email, displayName, givenName, familyName, photoUrl,
        // expiry (seconds), obfuscated id, granted scopes.
        return Tasks.forResult(GoogleSignInAccount.zaa(id, idToken, email, (given + " " + family).trim(), given, family, null,
                data.getLongExtra("expires", 0L), id, new HashSet<>()));
    }
}
