// Stand-in for the RudderStack Android SDK's RudderProperty (no registry here serves the SDK).
package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RudderProperty {
    private final Map<String, Object> map = new LinkedHashMap<>();

    /**
     * A nested RudderProperty value is stored as it is here, while the SDK stores that property's
     * map.
     */
    public RudderProperty putValue(String key, Object value) {
        if (key != null) map.put(key, value);
        return this;
    }

    public RudderProperty putValue(Map<String, ?> values) {
        if (values != null) map.putAll(values);
        return this;
    }

    public boolean hasProperty(String key) {
        return map.containsKey(key);
    }

    public Map<String, Object> getMap() {
        return new LinkedHashMap<>(map);
    }
}
