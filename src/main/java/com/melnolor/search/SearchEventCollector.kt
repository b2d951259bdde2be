/*
 * Turns each search result marker into a navigator call: going back, opening the product list with
 * its query, or handling the URL string as a deep link.
 */
package com.melnolor.search

import com.melnolor.ComposeViewOwner
import kotlinx.coroutines.flow.FlowCollector

internal class SearchEventCollector(val navigator: ComposeViewOwner) :
    FlowCollector<SearchResultMarker> {

    override suspend fun emit(value: SearchResultMarker) {
        with(navigator) {
            // A marker that matches no branch is ignored.
            when {
                value == BackPressed -> navigateBack()
                value is NavigateToProductList -> navigateDownToCollectionList(value.query)
                value is NavigateToUrl -> handleDeepLink(value.url.toString())
            }
        }
    }
}
