// Stand-in for Google Analytics v4 (play-services-analytics), which no registry here serves.
// Only the members the app calls. Hits are not sent over the network: each tracker keeps the hits
// it was given, in order, so a test can read what the app reported.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The tracker configured by the given XML resource; the resource name serves as tracking id. */
    public Tracker newTracker(int configResId) {
        String id;
        try {
            id = context.getResources().getResourceEntryName(configResId);
        } catch (RuntimeException e) {
            id = String.valueOf(configResId);
        }
        return new Tracker(id);
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
