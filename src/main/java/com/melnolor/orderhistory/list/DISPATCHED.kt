/*
 * Dispatched status state holding an optional dispatch date, built from the stage_three id and 3.
 */
package com.melnolor.orderhistory.list

import com.melnolor.R
import status.OrderStatusState
import java.util.Date

data class DISPATCHED(
    val dispatchDate: Date?,
    override val isMarketplace: Boolean
) : OrderStatusState(
    R.id.stage_three,
    3
)
