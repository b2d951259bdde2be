/*
 * Selects either showing all orders or only the single order with orderCode.
 */
package com.melnolor.orderhistory.list

sealed class OrderHistoryListDisplayMode {
    object AllOrders : OrderHistoryListDisplayMode()
    data class SingleOrder(val orderCode: String) : OrderHistoryListDisplayMode()
}
