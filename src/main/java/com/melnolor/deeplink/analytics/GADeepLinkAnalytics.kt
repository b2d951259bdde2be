/*
 * Turns campaign query parameters on a deep-link URL into a Google Analytics screen-view hit. It
 * reads the UTM and click-id parameters, and only when at least one is present does it fill the
 * tracker's parameter map and send the hit from the app tracker.
 */
package com.melnolor.deeplink.analytics

import com.google.android.gms.analytics.HitBuilders
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.analytics.google.GoogleAnalyticsTracker
import okhttp3.HttpUrl

class GADeepLinkAnalytics(val analytics: GoogleAnalyticsTracker) : DeepLinkAnalytics {

    override fun trackDeepLink(url: HttpUrl) {
        val utmCampaign = url.queryParameter("utm_campaign")
        val utmSource = url.queryParameter("utm_source")
        val utmMedium = url.queryParameter("utm_medium")
        val utmTerm = url.queryParameter("utm_term")
        val utmContent = url.queryParameter("utm_content")
        val gclid = url.queryParameter("gclid")
        val dclid = url.queryParameter("dclid")

        // A link carrying none of these seven parameters, such as one with only ?page=2, sends
        // nothing.
        if (utmCampaign != null || utmSource != null || utmMedium != null ||
            utmTerm != null || utmContent != null || gclid != null || dclid != null
        ) {
            val tracker = analytics.getTracker(GoogleAnalyticsManager.TrackerName.APP_TRACKER)
            // The hit is attributed to the Home screen whatever screen the link opens.
            tracker.setScreenName("Home")
            val params = analytics.params
            // The map belongs to the injected tracker object, so it is cleared first so that keys
            // from an earlier call do not carry into this hit.
            params.clear()
            // Keys are Measurement Protocol names: cn campaign, cs source, cm medium, ck term and
            // cc content. Absent parameters are left out rather than sent empty.
            utmCampaign?.let { params["&cn"] = it }
            utmSource?.let { params["&cs"] = it }
            utmMedium?.let { params["&cm"] = it }
            utmTerm?.let { params["&ck"] = it }
            utmContent?.let { params["&cc"] = it }
            gclid?.let { params["&gclid"] = it }
            dclid?.let { params["&dclid"] = it }
            val screenViewBuilder = HitBuilders.ScreenViewBuilder()
            screenViewBuilder.setAll(params)
            tracker.send(screenViewBuilder.build())
        }
    }
}
