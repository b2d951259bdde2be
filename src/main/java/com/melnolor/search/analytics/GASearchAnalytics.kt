/*
 * Forwards search interactions to a Google Analytics tracker as events in the Search category,
 * with the query as the label. Selected and submitted autocomplete both send the same action, Auto
 * Complete. Clearing recent searches is reported as a screen view instead.
 */
package com.melnolor.search.analytics

import com.norvotec.analytics.google.GoogleAnalyticsTracker

class GASearchAnalytics(
    private val analytics: GoogleAnalyticsTracker
) : SearchAnalytics {

    override fun trackRecentSearch(query: String?) {
        analytics.trackEvent(
            category = "Search",
            action = "Recent Search",
            label = query
        )
    }

    /**
     * Sends only a screen view named Search, with no event and no query.
     */
    override fun clearRecentSearches() {
        analytics.trackScreenView("Search")
    }

    override fun trackAutoCompleteSelected(query: String?) {
        analytics.trackEvent(
            category = "Search",
            action = "Auto Complete",
            label = query
        )
    }

    override fun trackAutoCompleteSubmitted(query: String?) {
        analytics.trackEvent(
            category = "Search",
            action = "Auto Complete",
            label = query
        )
    }
}
