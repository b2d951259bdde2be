/*
 * Returns stored search history exactly as readSearchTerms reads it.
 */
package com.melnolor.search

internal suspend fun SearchRepositoryImpl.loadSearchHistory(): List<SearchHistoryItem> {
    return readSearchTerms()
}
