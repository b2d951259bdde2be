package com.melnolor.analytics.event

/**
 * Named event whose property values may not be null.
 */
data class GenericEvent(val name: String, val properties: Map<String, Any>): EventDefaults {
    override fun toString() = "Generic(name=$name, properties=$properties)"
}
