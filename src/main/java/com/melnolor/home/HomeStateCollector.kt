/*
 * Turns each HomeMarker event from the flow into a call on the fragment's navigation manager.
 */
package com.melnolor.home

import kotlinx.coroutines.flow.FlowCollector
import navigation.navigateToSignIn
import navigation.navigateToUrl

class HomeStateCollector(
    private val fragment: HomeFragment,
) : FlowCollector<HomeMarker> {

    override suspend fun emit(value: HomeMarker) {
        when (value) {
            is NavigateToProductDetails -> {
                fragment.navigationManager.navigateToProduct(value.product)
            }

            is NavigateToUri -> {
                fragment.navigationManager.navigateToUrl(
                    value.uri
                )
            }

            is SignInClickedEvent -> fragment.navigationManager.navigateToSignIn()
            // SearchClicked is matched by equality rather than by type, and it opens product
            // search with an empty query.
            SearchClicked -> fragment.navigationManager.navigateToProductSearch("")
        }
    }
}
