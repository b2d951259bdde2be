package com.melnolor.products.productdetail

/**
 * Pairs a tab index with a callback taking a position and a Boolean flag.
 */
data class ProductDetailTab(
    val index: Int,
    val scrollToPosition: (Int, Boolean) -> Unit
)
