package com.melnolor.analytics.event;

import java.util.Map;

/**
 * An event with a name and a raw, untyped parameter map.
 */
public interface AnalyticsEvent2 extends EventDefaults {
    public String getName2();

    public Map getParams2();
}
