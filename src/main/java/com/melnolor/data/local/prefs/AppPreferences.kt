/*
 * Reads and writes app settings in a Preferences DataStore: permission and grid-view flags, viewed
 * message and notification IDs, the config fetch timestamp, the install version code and feature
 * flags. Every suspend getter reads the first snapshot of the data flow. On any Throwable it
 * reports to ErrorReporter and returns a fallback instead of throwing. Setters suspend until the
 * edit is written, except setAppConfigLastFetchTimestamp, which launches its edit in GlobalScope.
 */
package com.melnolor.data.local.prefs

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import com.melnolor.common.BuildConstants
import com.norvotec.api.ApiClient
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reporting.ErrorReporter

class AppPreferences(
    private val context: Context,
    client: ApiClient,
) : PreferencesMarker {

    /**
     * Every read and write in this class goes through this delegate, which names its store by
     * PREFS_FILE_NAME.
     */
    val Context.dataStore by preferencesDataStore(PREFS_FILE_NAME)

    suspend fun getPreviouslyShouldShowRequestPermissionRationale(): Boolean {
        return try {
            // Yields false when the key is unset or the read throws;
            // setPreviouslyShouldShowRequestPermissionRationale only ever writes true.
            context.dataStore.data.first()[PreferenceKeys.previousPermission] ?: false
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            false
        }
    }

    /**
     * Returns the stored grid view flag, or [defaultGridViewEnabled] when it is unset
     * or cannot be read.
     */
    suspend fun getGridViewEnabled(defaultGridViewEnabled: Boolean): Boolean {
        return try {
            context.dataStore.data.first()[PreferenceKeys.gridModeEnabled] ?: defaultGridViewEnabled
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            defaultGridViewEnabled
        }
    }

    suspend fun setGridViewEnabled(value: Boolean) {
        context.dataStore.edit { it[PreferenceKeys.gridModeEnabled] = value }
    }

    suspend fun setPreviouslyShouldShowRequestPermissionRationale() {
        context.dataStore.edit { it[PreferenceKeys.previousPermission] = true }
    }

    suspend fun getViewedArrivalMessageIDs(): List<String> {
        return try {
            // The stored value is a string set, so the list holds no duplicates and follows the
            // set's iteration order.
            context.dataStore.data.first()[PreferenceKeys.viewedArrivalMessages]?.toList() ?: emptyList()
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            emptyList()
        }
    }

    suspend fun getViewedNotificationIDs(): Set<String> {
        return try {
            context.dataStore.data.first()[PreferenceKeys.viewedNotifications] ?: emptySet()
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            emptySet()
        }
    }

    suspend fun addArrivalMessageViewedID(messageId: String) {
        context.dataStore.edit { preferences ->
            val viewedArrivalMessageIds = preferences[PreferenceKeys.viewedArrivalMessages] ?: emptySet()
            // The stored set is copied to a list, the ID is appended and the result goes back to a
            // set. Re-adding a known ID leaves it unchanged: {a, b} plus b stays {a, b}.
            val updatedArrivalMessageIDsSet = viewedArrivalMessageIds.toMutableList().apply {
                add(messageId)
            }.toSet()

            preferences[PreferenceKeys.viewedArrivalMessages] = updatedArrivalMessageIDsSet
        }
    }

    /**
     * This replaces the stored set wholesale rather than merging with it.
     */
    suspend fun setViewedNotificationIDs(ids: Set<String>) {
        context.dataStore.edit { preferences ->
            preferences[PreferenceKeys.viewedNotifications] = ids
        }
    }

    fun setAppConfigLastFetchTimestamp(appConfigLastFetchTimestamp: Long) {
        // The function returns before the write finishes, so an immediate
        // getAppConfigLastFetchTimestamp may still read the previous value.
        GlobalScope.launch {
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.appConfigLastFetchTimestamp] = appConfigLastFetchTimestamp
            }
        }
    }

    /**
     * Null means either never stored or a failed read.
     */
    suspend fun getAppConfigLastFetchTimestamp(): Long? {
        return try {
            context.dataStore.data.first()[PreferenceKeys.appConfigLastFetchTimestamp]
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            null
        }
    }

    suspend fun getAppInstallVersionCode(): Int? {
        return try {
            context.dataStore.data.first()[PreferenceKeys.appInstallVersion]
        } catch (e: Throwable) {
            ErrorReporter.getInstance().report(e)
            null
        }
    }

    /**
     * Production builds always get the flag's prodValue; otherwise the stored value, or the flag's
     * initialValue while unset, emitted again after every edit.
     */
    fun getFeatureFlagValue(flag: FeatureFlag): Flow<Boolean> {
        if (BuildConstants.IS_PROD) return flowOf(flag.prodValue)
        // Read errors are not caught here, so they reach whoever collects the flow.
        return context.dataStore.data.map { prefs -> prefs[flag.key] ?: flag.initialValue }
    }

    /**
     * This writes even in production builds, where getFeatureFlagValue does not read the stored
     * value.
     */
    suspend fun setFeatureFlagValue(key: Preferences.Key<Boolean>, value: Boolean) {
        context.dataStore.edit { prefs -> prefs[key] = value }
    }
}

/**
 * Renaming this points the delegate at a different store file, so no previously saved values would
 * be found.
 */
private const val PREFS_FILE_NAME = "appPrefs"
