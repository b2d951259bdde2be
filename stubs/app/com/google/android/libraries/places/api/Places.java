// Stand-in for Google Places SDK (com.google.android.libraries.places:places), which no registry
// here serves at a usable version. Only the members the app calls; there is no Places service
// offline, so lookups find nothing.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

public final class Places {
    private static String apiKey;
    private static Locale locale;

    private Places() {}

    public static synchronized void initialize(Context context, String key) {
        initialize(context, key, null);
    }

    public static synchronized void initialize(Context context, String key, Locale newLocale) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
        locale = newLocale;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /** As in the SDK, a client can only be made after initialize. */
    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient.Offline();
    }
}
