package com.melnolor.analytics;

/**
 * getName returns the key that each implementation is identified by.
 */
public interface AnalyticsProperty {
    public String getName();
}
