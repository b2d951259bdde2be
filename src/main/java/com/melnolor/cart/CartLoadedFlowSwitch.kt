/*
 * Forwards the cart manager's loaded cart states, each paired with its position, into the
 * receiving collector, or forwards nothing when the switch is off.
 */
package com.melnolor.cart

import com.melnolor.loading.LoadState
import com.norvotec.managers.CartData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.withIndex

private class CartLoadedFlowSwitch(
    private val viewModel: CartViewModel
) {
    suspend fun FlowCollector<IndexedValue<LoadState.Content<CartData>>>.emitCartLoaded(
        emitCartLoaded: Boolean
    ) {
        val cartLoadedFlow =
            if (emitCartLoaded) {
                // Loading and error states are dropped before withIndex, so index 0 marks the
                // first Content state rather than the first emission.
                viewModel.cartManager.cartFlow
                    .filterIsInstance<LoadState.Content<CartData>>()
                    .withIndex()
            } else {
                // With an empty flow, emitAll returns at once without emitting.
                emptyFlow<IndexedValue<LoadState.Content<CartData>>>()
            }
        emitAll(cartLoadedFlow)
    }
}
