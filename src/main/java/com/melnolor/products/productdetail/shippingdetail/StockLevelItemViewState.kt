package com.melnolor.products.productdetail.shippingdetail

import androidx.annotation.ColorRes

/**
 * statusTextColor is a color resource id that is resolved at bind time. status may be null.
 */
data class StockLevelItemViewState(
    val name: String,
    val status: String?,
    @ColorRes val statusTextColor: Int
)
