/*
 * Wraps the already-trimmed search text in a product list query and emits it as a navigation event
 * that opens the product list.
 */
package com.melnolor.search

import com.melnolor.list.data.ProductListQuery

internal class SearchActionedAction(
    private val viewModel: SearchViewModel,
    private val trimmedText: String,
) {

    suspend operator fun invoke() {
        viewModel.navigationEvents.emit(
            NavigateToProductList(
                ProductListQuery(
                    trimmedText
                )
            )
        )
    }

}
