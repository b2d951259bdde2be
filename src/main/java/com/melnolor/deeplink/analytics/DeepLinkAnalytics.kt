/*
 * Defines the contract for reporting an opened deep-link URL to analytics.
 */
package com.melnolor.deeplink.analytics

import com.melnolor.analytics.AnalyticsTracker2
import okhttp3.HttpUrl

interface DeepLinkAnalytics : AnalyticsTracker2 {
    fun trackDeepLink(url: HttpUrl)
}
