/*
 * Builds one RudderStack client from the application and write key at construction, with automatic
 * lifecycle event tracking turned off, and hands out that same client from rudderClient and
 * getClient.
 */
package com.norvotec.analytics

import android.app.Application
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderConfig

/**
 * Holds the app's RudderStack client, made once for the application.
 */
class RudderstackAnalysis(application: Application) {
    val rudderClient: RudderClient = RudderClient.getInstance(
        application,
        WRITE_KEY,
        RudderConfig.Builder().withTrackLifecycleEvents(false).build(),
    )

    fun getClient(): RudderClient = rudderClient

    companion object {
        const val WRITE_KEY = "RUDDERSTACK_WRITE_KEY_PLACEHOLDER"
    }
}
