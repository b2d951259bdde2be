// Stand-in for Google Analytics v4's ecommerce Promotion (play-services-analytics is served by no
// registry here).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Promotion {
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_VIEW = "view";

    private final Map<String, String> fields = new HashMap<>();

    private Promotion put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Promotion setId(String value) { return put("id", value); }
    public Promotion setName(String value) { return put("nm", value); }
    public Promotion setCreative(String value) { return put("cr", value); }
    public Promotion setPosition(String value) { return put("ps", value); }

    /** The fields under the given Measurement Protocol prefix, e.g. "&promo1". */
    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) out.put(prefix + e.getKey(), e.getValue());
        return out;
    }
}
