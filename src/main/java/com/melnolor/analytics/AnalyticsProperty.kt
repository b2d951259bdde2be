package com.melnolor.analytics

/**
 * name returns the key that each implementation is identified by.
 */
interface AnalyticsProperty {
    val name: String
}
