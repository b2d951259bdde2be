/*
 * Identifies the user in Rudderstack from an email carried in the deep link's cm_email query
 * parameter.
 */
package com.melnolor.deeplink.analytics

import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderTraits
import okhttp3.HttpUrl

class RudderstackDeepLinkAnalytics(val client: RudderClient) : DeepLinkAnalytics {

    override fun trackDeepLink(url: HttpUrl) {
        // Without cm_email, nothing is sent.
        url.queryParameter("cm_email")?.let { email ->
            val traits = RudderTraits().putEmail(email)
            // The email serves as both user id and trait. The flush pushes queued events out
            // without waiting for the next scheduled upload.
            client.identify(email, traits, null)
            client.flush()
        }
    }
}
