/*
 * Wires deep-link handling into Koin. One DeepLinkManager is shared across the app, and each
 * request for DeepLinkAnalytics gets a new composite built over a Google Analytics reporter and a
 * Rudderstack reporter.
 */
package com.melnolor.deeplink

import com.melnolor.deeplink.analytics.DeepLinkAnalytics
import com.melnolor.deeplink.analytics.GADeepLinkAnalytics
import com.melnolor.deeplink.analytics.RudderstackDeepLinkAnalytics
import com.melnolor.manager.DeepLinkManager
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import com.norvotec.api.ApiClient
import com.rudderstack.android.sdk.core.RudderClient
import consent.ConsentManager
import org.koin.dsl.module
import util.CompositeAnalytics

val deepLinkModule = module {
    // Declared with single, so every injection point receives the same manager instance.
    single { DeepLinkManager(get<ApiClient>(), get<ConsentManager>()) }
    factory<DeepLinkAnalytics> {
        // Declared with factory, so each injection builds a fresh composite, and with it new GA
        // and Rudderstack reporter objects.
        CompositeAnalytics.combine(
            DeepLinkAnalytics::class.java,
            listOf(
                GADeepLinkAnalytics(get<GoogleAnalyticsTracker>()),
                RudderstackDeepLinkAnalytics(get<RudderClient>()),
            ),
        )
    }
}
