/*
 * Declares the typed DataStore keys that preference reads and writes share. Each key is built once
 * from a fixed string name, and its key type fixes the value type stored under that name.
 */
package com.melnolor.data.local.prefs;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.util.Set;

/**
 * DataStore preference keys.
 */
public abstract class PreferenceKeys {

    public static final Preferences.Key<Boolean> previousPermission = PreferencesKeys.booleanKey("previous_permission");

    public static final Preferences.Key<Integer> appInstallVersion = PreferencesKeys.intKey("app_install_version");

    /**
     * The stored name ends in _key although the field name does not. DataStore matches values by
     * name, so changing the string stops reads from finding values saved under the old name.
     */
    public static final Preferences.Key<Long> appConfigLastFetchTimestamp = PreferencesKeys.longKey("app_config_last_fetch_timestamp_key");

    /**
     * As a string set, repeated values collapse, so marking the same entry viewed twice stores it
     * once.
     */
    public static final Preferences.Key<Set<String>> viewedArrivalMessages = PreferencesKeys.stringSetKey("viewed_arrival_messages");

    public static final Preferences.Key<Boolean> gridModeEnabled = PreferencesKeys.booleanKey("grid_mode_enabled");

    public static final Preferences.Key<Set<String>> viewedNotifications = PreferencesKeys.stringSetKey("viewed_notifications");
}
