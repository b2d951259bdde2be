/*
 * Declares a boolean feature flag stored under a DataStore preferences key.
 */
package com.melnolor.menu.feature_flag

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

import com.melnolor.data.local.prefs.FeatureFlag

object ProductListFeatureFlag : FeatureFlag {

    override val displayName: String = "New product list"

    override val key: Preferences.Key<Boolean> = booleanPreferencesKey("product_list_feature_flag")

    /**
     * Both the initial and production values are true, so the flag starts out on.
     */
    override val initialValue: Boolean = true
    override val prodValue: Boolean = true

}
