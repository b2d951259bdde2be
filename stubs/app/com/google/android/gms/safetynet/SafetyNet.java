// Stand-in for Google's SafetyNet reCAPTCHA sign-in service (play-services-safetynet), which no
// registry here serves. Only the members the app calls; it never verifies: see SafetyNetClient.
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient(activity);
    }

    public static SafetyNetClient getClient(Context context) {
        return new SafetyNetClient(context);
    }
}
