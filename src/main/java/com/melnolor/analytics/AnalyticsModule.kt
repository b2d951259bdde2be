/*
 * Keeps one AnalyticsTracker, while each injection gets a new AnalyticsApi over the registered
 * ApiClient.
 */
package com.melnolor.analytics

import analytics.AnalyticsApi
import com.norvotec.api.ApiClient
import org.koin.dsl.module

val analyticsModule = module {
    single { AnalyticsTracker() }

    factory { AnalyticsApi(get<ApiClient>()) }
}
