package com.melnolor.search

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import org.koin.core.parameter.parametersOf

/**
 * Lazy initializer: [switchId] 0 builds the view model parameters from the fragment's initial query,
 * any other value builds the search history list adapter from the given [Moshi].
 */
class SearchSupplier(
    private val target: Any,
    private val switchId: Int,
) : () -> Any? {
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(): Any? =
        when (switchId) {
            0 -> {
                val fragment = target as SearchFragment
                // The initial query becomes the single factory parameter that SearchViewModel's
                // Koin definition reads as initialQuery.
                parametersOf(fragment.args.initialQuery)
            }
            else -> {
                val moshi = target as Moshi
                // newBuilder leaves the given Moshi untouched.
                moshi.newBuilder()
                    .add(
                        PolymorphicJsonAdapterFactory.of(SearchHistoryItem::class.java, "type")
                            .withSubtype(SearchHistoryItem.SearchTerm::class.java, "search_term")
                            .withSubtype(SearchHistoryItem.Suggestion::class.java, "suggestion")
                    )
                    .build()
                    .adapter<List<SearchHistoryItem>>()
            }
        }
}
