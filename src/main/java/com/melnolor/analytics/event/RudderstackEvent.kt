/*
 * Adds to EventDefaults a name and a property map whose values may be null.
 */
package com.melnolor.analytics.event

interface RudderstackEvent : EventDefaults {
    val rudderstackName: String

    val rudderstackProperties: Map<String, Any?>
}
