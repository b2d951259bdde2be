package com.melnolor.orderhistory.list

import app.orderstatus.OrderStatusState
import java.util.Date

/**
 * Dispatched status state. dispatchDate may be null; the marketplace flag is passed through.
 */
data class DISPATCHED(
    val dispatchDate: Date?,
    val isMarketplace: Boolean
) : OrderStatusState(
    2131362882,
    3
) {
    override fun isMarketplaceOrder(): Boolean = isMarketplace
}
