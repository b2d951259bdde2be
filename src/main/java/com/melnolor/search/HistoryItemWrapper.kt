/*
 * Wraps a stored history entry as a search row that exposes its title.
 */
package com.melnolor.search

data class HistoryItemWrapper(val item: SearchHistoryItem) : SearchEventMarker {
    val title get() = item.title

    override fun toString() = "HistoryItem(item=$item)"
}
