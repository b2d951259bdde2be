package com.melnolor.analytics;

/**
 * Exposes a screen name and a screen class as separate strings.
 */
public interface ScreenInfo {
    public String getScreenName();

    public String getScreenClass();
}
