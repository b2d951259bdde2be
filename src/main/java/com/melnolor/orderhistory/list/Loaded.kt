/*
 * Footer state that pairs an optional order detail with its line item view states.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorSapOrderDetail

internal data class Loaded(
    val orderStatus: RefactorSapOrderDetail?,
    val lineItems: List<OrderLineItemViewState>
) : OrderHistoryFooterState()
