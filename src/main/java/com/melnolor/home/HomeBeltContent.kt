/*
 * Fills a lazy list with the items, each rendered with its index, between DailyDeal's leading and
 * trailing items.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable

class HomeBeltContent<T>(
    private val items: List<T>,
    private val itemContent: @Composable (Int, T) -> Unit

) : (LazyListScope) -> Unit {

    /**
     * An empty list still adds the two fixed items.
     */
    override operator fun invoke(scope: LazyListScope) {
        scope.item(content = DailyDeal.leadingItem)
        scope.itemsIndexed(items) { index, item -> itemContent(index, item) }
        scope.item(content = DailyDeal.trailingItem)
    }
}
