/*
 * Forwards product-click events to product navigation; collectLatest cancels an unfinished
 * navigation call when a newer click arrives.
 */
package com.melnolor.home.swipetolike

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

suspend fun HomeSwipeToLikeViewModel.collectNavigationEvents(navigationManager: ComposeViewOwner) {
    navigationFlow.filterIsInstance<ProductClickedEvent>().collectLatest { event ->
        val nm = navigationManager as NavigationManager
        nm.navigateToProduct(event.product)
    }
}
