package com.melnolor.products.productdetail.product

/**
 * Price line for an in-stock variant. isK1 is true when the item has a melnolorFirstPrice.
 */
data class Normal(
    val price: String,
    val isK1: Boolean,
) : ProductDetailEvent
