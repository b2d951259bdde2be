package com.melnolor.data.local.prefs

import androidx.datastore.preferences.core.Preferences

/**
 * A developer feature switch stored in the app preferences under [key]. [initialValue] applies
 * while nothing is stored; production builds always use [prodValue].
 */
interface FeatureFlag {
    val displayName: String
    val key: Preferences.Key<Boolean>
    val initialValue: Boolean
    val prodValue: Boolean
}
