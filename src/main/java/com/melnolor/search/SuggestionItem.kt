/*
 * Wraps an API suggestion as a search row; its text is the title, or empty when the title is
 * absent.
 */
package com.melnolor.search

import com.norvotec.refactormodel.RefactorProductListSuggestion

data class SuggestionItem(val item: RefactorProductListSuggestion) : SearchEventMarker {
    val text get() = item.title.orEmpty()

    override fun toString() = "ApiItem(item=$item)"
}
