/*
 * A flow collector whose kind, fixed at construction, decides where each emitted value goes. Kind
 * 0 goes to the fragment's adapter list, kinds 1 and 2 set the visibility of the list or the empty
 * container, and any other kind refreshes the view model's order status. The target must be the
 * matching type, or the cast throws.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorOrderHistory
import kotlinx.coroutines.flow.FlowCollector

internal class OrderHistoryFlowCollector(
    private val target: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (target as OrderHistoryListFragment).adapter.submitList(value as List<Nothing>)
            // Visibility may arrive as any Number and is narrowed to Int.
            1 -> (target as OrderHistoryListFragment).binding.rvOrderHistory.visibility = (value as Number).toInt()
            2 -> (target as OrderHistoryListFragment).binding.svContainerEmpty.visibility = (value as Number).toInt()
            else -> (target as OrderHistoryListViewModel).refreshOrderStatus(value as RefactorOrderHistory)
        }
    }
}
