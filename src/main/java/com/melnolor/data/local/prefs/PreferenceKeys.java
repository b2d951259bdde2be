package com.melnolor.data.local.prefs;

import androidx.datastore.preferences.core.e;

/**
 * DataStore preference keys.
 */
public abstract class PreferenceKeys {

    public static final e previousPermission = new e("previous_permission");

    public static final e appInstallVersion = new e("app_install_version");

    /**
     * Unlike the other names here, this string ends in _key. Lookups must use the string exactly,
     * not the field name.
     */
    public static final e appConfigLastFetchTimestamp = new e("app_config_last_fetch_timestamp_key");

    public static final e viewedArrivalMessages = new e("viewed_arrival_messages");

    public static final e gridModeEnabled = new e("grid_mode_enabled");

    public static final e viewedNotifications = new e("viewed_notifications");
}
