/*
 * Reports each indexed loaded cart to the view model's analytics, flagging whether it was the
 * first one.
 */
package com.melnolor.cart

import com.melnolor.loading.LoadState
import com.norvotec.managers.CartData
import kotlinx.coroutines.flow.FlowCollector

private class CartLoadedTracker(
    private val viewModel: CartViewModel
) : FlowCollector<IndexedValue<LoadState.Content<CartData>>> {
    override suspend fun emit(value: IndexedValue<LoadState.Content<CartData>>) {
        // Index 0 passes true as the first-load flag; index 2, for example, passes false.
        viewModel.analytics.trackCartLoadedAndShown(
            value.index == 0,
            value.value.data.cart
        )
    }
}
