// Stand-in for the RudderStack Android SDK's RudderOption (no registry here serves the SDK).
package com.rudderstack.android.sdk.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class RudderOption {
    private final Map<String, Object> externalIds = new LinkedHashMap<>();

    public RudderOption putExternalId(String type, String id) {
        externalIds.put(type, id);
        return this;
    }

    public Map<String, Object> getExternalIds() {
        return externalIds;
    }
}
