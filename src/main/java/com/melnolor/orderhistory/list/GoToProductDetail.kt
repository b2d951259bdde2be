package com.melnolor.orderhistory.list

/** Navigates to the product detail for [productId]. */
data class GoToProductDetail(val productId: String?) : OrderHistoryRowState()
