/*
 * Supplies either a reload action or the view model factory, chosen by kind. Kind 0 sends
 * ReloadRequested to the view model. Any other kind builds the factory from the fragment's
 * orderCode argument and a boolean resource.
 */
package com.melnolor.orderhistory.list

import com.melnolor.list.product.createOrderHistoryViewModelFactory

internal class OrderHistoryListProvider(
    private val fragment: OrderHistoryListFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.viewModel.onEvent(ReloadRequested)
                // Unit is returned because the function type has to yield Any.
                Unit
            }
            else -> {
                // An order code argument opens that single order, otherwise the whole history loads
                val orderCode = fragment.arguments?.getString("orderCode")
                val orderParam = orderCode?.let { SingleOrder(it) } ?: OrderHistoryLoading
                createOrderHistoryViewModelFactory(
                    orderParam,
                    fragment.requireContext().resources.getBoolean(2131034119)
                )
            }
        }
    }
}
