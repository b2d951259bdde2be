/*
 * Pairs a key whose stringValue resolveString searches for, ignoring case, with the text that
 * replaces it.
 */
package app.config

import com.norvotec.config.ReplacementStringOldValueKey

data class ReplacementStringPairing(
    val oldValue: ReplacementStringOldValueKey,
    val newValue: String,
)
