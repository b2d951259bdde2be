/*
 * Sealed set of order status load states, so a when over them can be exhaustive.
 */
package com.melnolor.orderhistory.list

import com.melnolor.common.errors.ApiException
import com.norvotec.refactormodel.RefactorSapOrderDetail

sealed class SapStatus {
    object Loading : SapStatus()
    /**
     * Loaded may still carry a null order detail.
     */
    data class Loaded(
        val orderStatus: RefactorSapOrderDetail?,
        val lineItems: List<OrderLineItemViewState>
    ) : SapStatus()

    data class Error(val throwable: ApiException) : SapStatus()
}
