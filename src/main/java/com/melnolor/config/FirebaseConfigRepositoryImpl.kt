/*
 * Reads a FirebaseRemoteConfig instance by each key's parameter name, and fills placeholders into
 * the string values it reads.
 */
package com.melnolor.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseConfigRepositoryImpl(
    private val remoteConfig: FirebaseRemoteConfig
) : FirebaseConfigRepository {
    init {
        // The returned task is not awaited, so reads made before it completes see whichever values
        // are already active.
        remoteConfig.fetchAndActivate()
    }

    override fun getBoolean(key: FirebaseRemoteConfigBooleanKey): Boolean {
        return remoteConfig.getBoolean(key.stringRepresentation)
    }

    override fun getString(
        key: FirebaseRemoteConfigStringKey,
        replacements: List<FirebaseConfigRepository.ReplacementStringPairing>
    ): String {
        var stringValue = remoteConfig.getString(key.stringRepresentation)
        // Pairings apply in list order to the running result, case-insensitively; for example,
        // {date} also gets replaced.
        replacements.forEach { ReplacementStringPairing ->
            stringValue =  stringValue.replace(ReplacementStringPairing.oldValue.stringValue, ReplacementStringPairing.newValue, ignoreCase = true)
        }
        return stringValue
    }
}
