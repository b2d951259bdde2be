package com.melnolor.search.analytics


/**
 * Each tracking call takes the raw query, which may be null; clearRecentSearches takes none.
 */
interface SearchAnalytics {
    /**
     * Tracks recent search
     */
    fun trackRecentSearch(query: String?)
    /**
     * Tracks clear recent search
     */
    fun clearRecentSearches()

    /**
     * User selection of autocomplete search item
     **/
    fun trackAutoCompleteSelected(query: String?)

    /**
     * User submission of autocomplete search item
     */
    fun trackAutoCompleteSubmitted(query: String?)
}
