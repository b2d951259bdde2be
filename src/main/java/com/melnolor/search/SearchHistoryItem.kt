/*
 * A search-history entry is either a plain term or a RefactorProductListSuggestion, and both
 * expose a display title.
 */
package com.melnolor.search

import com.norvotec.refactormodel.RefactorProductListSuggestion
import com.squareup.moshi.JsonClass

sealed interface SearchHistoryItem {

    val title: String

    @JsonClass(generateAdapter = true)
    data class SearchTerm(
        val term: String,
    ) : SearchHistoryItem {

        override val title: String
            get() = term
    }

    @JsonClass(generateAdapter = true)
    data class Suggestion(
        val suggestion: RefactorProductListSuggestion,
    ) : SearchHistoryItem {

        /**
         * A suggestion with a null title yields an empty string, so title is never null.
         */
        override val title: String
            get() = suggestion.title ?: ""
    }
}
