/*
 * Keeps app settings in a DataStore file named "appPrefs": a permission-rationale flag, feature
 * flag overrides, the last app config fetch time and the install version code. Getters read one
 * snapshot inside runCatching, so a failed read is recorded and gives false or null instead of
 * throwing. Two setters write on GlobalScope and return before the value is stored.
 */
package com.melnolor.data.local.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.melnolor.common.BuildConstants
import com.melnolor.common.errors.Errors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MelnolorPreferences(
    private val appContext: Context
) : AppPreferences {

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("appPrefs")

    /*
     * Permissions
     * */
    private val PREVIOUS_PERMISSION_KEY = booleanPreferencesKey("previous_permission")
    override suspend fun getPreviouslyShouldShowRequestPermissionRationale(): Boolean =
        runCatching {
            // A missing key reads as false, so this stays false until the setter has run once.
            appContext.dataStore.data.first()[PREVIOUS_PERMISSION_KEY] ?: false
        }
            .onFailure { Errors._recordError(it) }
            .getOrDefault(false)

    /**
     * Only ever stores true; nothing here resets the flag.
     */
    override suspend fun setPreviouslyShouldShowRequestPermissionRationale() {
        appContext.dataStore.edit {
            it[PREVIOUS_PERMISSION_KEY] = true
        }
    }

    /** Features Flags */
    override fun getFeatureFlagValue(flag: FeatureFlag): Flow<Boolean> {
        // In production, stored overrides are ignored and the Flow emits the fixed prod value
        // once.
        if (BuildConstants.IS_PROD) return flowOf(flag.prodValue)

        // Emits again on every DataStore change; an unset key falls back to the flag's initial
        // value.
        return appContext.dataStore
            .data
            .map { prefs -> prefs[flag.key] ?: flag.initialValue }
    }

    /**
     * Takes a raw key, so any Boolean key can be written, and production reads never see it.
     */
    override suspend fun setFeatureFlagValue(key: Preferences.Key<Boolean>, value: Boolean) {
        appContext.dataStore.edit { prefs ->
            prefs[key] = value
        }
    }

    /* App Config */

    private val APP_CONFIG_LAST_FETCH_TIMESTAMP_KEY = longPreferencesKey("app_config_last_fetch_timestamp_key")
    /**
     * Null both when nothing was stored and when the read failed.
     */
    override suspend fun getAppConfigLastFetchTimestamp(): Long? =
        runCatching {
            appContext.dataStore.data.first()[APP_CONFIG_LAST_FETCH_TIMESTAMP_KEY]
        }
            .onFailure { Errors._recordError(it) }
            .getOrNull()

    override fun setAppConfigLastFetchTimestamp(timestamp: Long) {
        // The caller returns at once, so a getter called right after may still see the old value.
        GlobalScope.launch {
            appContext.dataStore.edit {
                it[APP_CONFIG_LAST_FETCH_TIMESTAMP_KEY] = timestamp
            }
        }
    }

    private val APP_INSTALL_VERSION_KEY: Preferences.Key<Int> = intPreferencesKey("app_install_version")
    override suspend fun getAppInstallVersionCode(): Int? =
        runCatching {
            appContext.dataStore.data.first()[APP_INSTALL_VERSION_KEY]
        }
            .onFailure { Errors._recordError(it) }
            .getOrNull()

    override fun setAppInstallVersionCode(versionCode: Int) {
        GlobalScope.launch {
            appContext.dataStore.edit {
                it[APP_INSTALL_VERSION_KEY] = versionCode
            }
        }
    }
}
