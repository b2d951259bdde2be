/*
 * Holds one process-wide MelnolorAnalytics; reading it before updateAnalytics throws.
 */
package com.norvotec.managers

import com.norvotec.analytics.MelnolorAnalytics

object MelnolorAnalyticsManager {
    lateinit var melnolorAnalytics: MelnolorAnalytics

    fun updateAnalytics(analytics: MelnolorAnalytics) {
        melnolorAnalytics = analytics
    }
}
