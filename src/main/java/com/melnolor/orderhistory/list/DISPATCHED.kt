package com.melnolor.orderhistory.list

import status.OrderStatusState
import java.util.Date

/**
 * Dispatched status state. dispatchDate may be null; the marketplace flag is passed through.
 */
data class DISPATCHED(
    val dispatchDate: Date?,
    override val isMarketplace: Boolean
) : OrderStatusState(
    2131362882,
    3
)
