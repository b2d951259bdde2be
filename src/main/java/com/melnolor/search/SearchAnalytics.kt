/*
 * Sends the search screen view and three kinds of search click events, all under the category
 * "Search", to the Google Analytics manager. The manager is fetched only when a non-null context
 * is given; otherwise every method silently does nothing.
 */
package com.melnolor.search

import android.content.Context

import com.norvotec.analytics.google.GoogleAnalyticsManager

class SearchAnalytics(context: Context?) {

    private var gaInstance: GoogleAnalyticsManager? = null

    init {
        if (context != null) {
            gaInstance = GoogleAnalyticsManager.getInstance()
        }
    }

    public fun trackScreen() {
        gaInstance?.trackScreen("Search")
    }

    public fun trackRecentSearch(name: String?) {
        gaInstance?.trackEvent("Search", "Recent Search", name)
    }

    public fun trackAutoComplete(name: String?) {
        gaInstance?.trackEvent("Search", "Auto Complete", name)
    }

    public fun trackDepartmentClick(name: String?) {
        gaInstance?.trackEvent("Search", "Department", name)
    }
}
