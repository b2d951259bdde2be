/*
 * Wraps a free-form string as an analytics property named by that string.
 */
package com.melnolor.analytics

data class GenericAnalyticName(
    val analyticName: String
) : AnalyticsProperty {
    override val name: String
        get() = analyticName

    override fun toString(): String = "Generic(analyticName=$analyticName)"
}
