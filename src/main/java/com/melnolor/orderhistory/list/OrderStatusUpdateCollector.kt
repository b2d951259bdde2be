/*
 * Passes each order history value collected from a flow to the view model's refreshOrderStatus, in
 * arrival order.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorOrderHistory
import kotlinx.coroutines.flow.FlowCollector

internal class OrderStatusUpdateCollector(
    private val model: OrderHistoryListViewModel
) : FlowCollector<RefactorOrderHistory> {
    override suspend fun emit(value: RefactorOrderHistory) {
        model.refreshOrderStatus(value)
    }
}
