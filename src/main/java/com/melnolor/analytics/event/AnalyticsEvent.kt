package com.melnolor.analytics.event

/**
 * An event tracked under a display name with a property map; name2 is the name it is logged under
 * in Firebase.
 */
interface AnalyticsEvent : EventDefaults {
    val name: String

    val properties: Map<String, Any?>

    val name2: String
}
