package com.melnolor.analytics.event

/**
 * Named page view whose property values may be null.
 */
data class PageViewEvent(val name: String, val properties: Map<String, Any?>): EventDefaults {
    override fun toString() = "PageView(name=$name, properties=$properties)"
}
