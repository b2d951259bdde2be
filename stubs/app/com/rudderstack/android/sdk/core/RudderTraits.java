// Stand-in for the RudderStack Android SDK's RudderTraits (no registry here serves the SDK).
package com.rudderstack.android.sdk.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Traits sit in one insertion-ordered map; merge returns a new set where other's values win.
 */
public class RudderTraits {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public RudderTraits put(String key, Object value) {
        if (key != null) map.put(key, value);
        return this;
    }

    public RudderTraits putEmail(String email) {
        return put("email", email);
    }

    public RudderTraits putName(String name) {
        return put("name", name);
    }

    public RudderTraits putId(String id) {
        return put("id", id);
    }

    RudderTraits merge(RudderTraits other) {
        RudderTraits merged = new RudderTraits();
        merged.map.putAll(map);
        merged.map.putAll(other.map);
        return merged;
    }

    public Map<String, Object> getMap() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
