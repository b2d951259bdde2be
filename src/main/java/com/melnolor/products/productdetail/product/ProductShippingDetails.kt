/*
 * Pairs a label with a time string that may be null.
 */
package com.melnolor.products.productdetail.product

data class ProductShippingDetails(
    val label: String,
    val time: String?,
)
