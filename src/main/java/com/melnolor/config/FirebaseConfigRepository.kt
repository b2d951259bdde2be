/*
 * Declares lookups of remote config values by enum key. String lookups can also take pairings that
 * swap placeholder tokens for caller-supplied text.
 */
package com.melnolor.config

interface FirebaseConfigRepository {
    fun getBoolean(key: FirebaseRemoteConfigBooleanKey): Boolean
    fun getString(
        key: FirebaseRemoteConfigStringKey,
        replacements: List<ReplacementStringPairing> = emptyList()
    ): String

    data class ReplacementStringPairing(
        val oldValue: ReplacementStringOldValueKey,
        val newValue: String
    ) {
        enum class ReplacementStringOldValueKey(val stringValue: String) {
            /**
             * This is the only token: it is matched regardless of case.
             */
            DATE("{DATE}")
        }
    }
}
