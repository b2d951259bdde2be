/*
 * Sends the campaign parameters of an opened deep link to analytics and identifies the user by
 * email in Rudderstack. The companion holds one shared Application that must be set before
 * trackDeepLink runs; without it the call records an error and reports nothing. Campaign
 * parameters go to both Google Analytics and a Firebase app-open event. The email identification
 * runs on its own, whether or not any campaign parameter is present.
 */
package com.melnolor.deeplink

import android.app.Application
import com.melnolor.common.errors.Errors
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderTraits
import okhttp3.HttpUrl

class DeepLinkAnalytics {
    companion object {
        var context: Application? = null

        fun trackDeepLink(url: HttpUrl) {
            if (context == null) {
                Errors._recordError(IllegalStateException("context is null"))
                return
            }

            val utmCampaign = url.queryParameter("utm_campaign")
            val utmSource = url.queryParameter("utm_source")
            val utmMedium = url.queryParameter("utm_medium")
            val utmTerm = url.queryParameter("utm_term")
            val utmContent = url.queryParameter("utm_content")
            val gclid = url.queryParameter("gclid")
            val dclid = url.queryParameter("dclid")

            // One present parameter is enough: a link with only gclid=abc still sends a campaign
            // hit, with the other six values null.
            if (utmCampaign != null || utmSource != null || utmMedium != null
                || utmTerm != null || utmContent != null || gclid != null || dclid != null
            ) {
                GoogleAnalyticsManager.getInstance().trackCampaignURL(
                    utmCampaign,
                    utmSource,
                    utmMedium,
                    utmTerm,
                    utmContent,
                    gclid,
                    dclid
                )
                // The Firebase event carries only the five utm values; gclid and dclid reach only
                // Google Analytics.
                MelnolorAnalyticsManager.melnolorAnalytics.logFirebaseEvent(
                    FirebaseEvent.AppOpen(
                        utmCampaign
                        , utmSource
                        , utmMedium
                        , utmTerm
                        , utmContent
                    )
                )
            }
            // Identify the user in Rudderstack
            url.queryParameter("cm_email")?.let {
                context?.let { app ->
                    RudderClient.with(app).identify(it, RudderTraits().putEmail(it), null)
                    RudderClient.with(app).flush();
                }
            }
        }
    }
}
