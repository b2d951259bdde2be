package com.melnolor.search

import com.melnolor.search.analytics.GASearchAnalytics
import com.melnolor.search.analytics.SearchAnalytics
import org.koin.dsl.module
import proxy.CompositeProxy

val searchModule = module {
    factory<SearchAnalytics> {
        // A proxy over a list of SearchAnalytics; GASearchAnalytics is its only entry.
        CompositeProxy.create(SearchAnalytics::class.java, listOf(GASearchAnalytics(get())))
    }
}
