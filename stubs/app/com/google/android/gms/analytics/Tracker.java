// Stand-in for Google Analytics v4's Tracker (play-services-analytics is served by no registry
// here). send() merges the tracker's own fields into the hit and keeps it in sentHits.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();
    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    Tracker(String trackingId) {
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (key == null) return;
        synchronized (fields) {
            if (value == null) fields.remove(key); else fields.put(key, value);
        }
    }

    public String get(String key) {
        synchronized (fields) {
            return fields.get(key);
        }
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        set("&ate", enabled ? "1" : "0");
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit;
        synchronized (fields) {
            hit = new HashMap<>(fields);
        }
        if (params != null) hit.putAll(params);
        sentHits.add(Collections.unmodifiableMap(hit));
    }

    /** Stand-in only: the hits sent so far, oldest first. */
    public List<Map<String, String>> getSentHits() {
        synchronized (sentHits) {
            return new ArrayList<>(sentHits);
        }
    }
}
