/*
 * A list state that carries only the code of a single order.
 */
package com.melnolor.orderhistory.list

internal data class SingleOrder(
    val orderCode: String,
) : OrderHistoryListState()
