package com.melnolor.analytics;

/**
 * Marker interface.
 */
public interface AnalyticsMarker {
}
