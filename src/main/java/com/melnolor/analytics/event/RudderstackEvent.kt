package com.melnolor.analytics.event

/**
 * An event with a name and a raw, untyped parameter map.
 */
interface RudderstackEvent : EventDefaults {
    val name2: String

    val params2: Map<String, Any?>
}
