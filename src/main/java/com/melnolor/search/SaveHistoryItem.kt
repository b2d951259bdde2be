/*
 * Puts a search at the front of history, drops any entry with the same title, keeps the five
 * newest, then signals listeners.
 */
package com.melnolor.search

internal suspend fun SearchRepositoryImpl.saveHistoryItem(item: SearchHistoryItem) {
    val updated = readSearchTerms().toMutableList()

    // Titles are compared regardless of item type.
    updated.removeIf { existing -> existing.title == item.title }

    updated.add(0, item)

    val limited = updated.take(5)

    preferences.edit()
        .putString("lastSearchTerms", searchTermsJson.value.toJson(limited))
        .apply()

    historyUpdates.emit(Unit)
}
