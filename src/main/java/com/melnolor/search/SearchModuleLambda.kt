/*
 * Registers a Koin factory, so each SearchAnalytics request builds a new GASearchAnalytics from an
 * injected tracker.
 */
package com.melnolor.search

import com.melnolor.search.analytics.GASearchAnalytics
import com.melnolor.search.analytics.SearchAnalytics
import org.koin.dsl.module

val searchModule = module {
    factory<SearchAnalytics> {
        // GASearchAnalytics is the only SearchAnalytics.
        GASearchAnalytics(get())
    }
}
