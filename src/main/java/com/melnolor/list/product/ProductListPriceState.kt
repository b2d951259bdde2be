/*
 * Groups one product's sold-out, group and sponsored flags with its optional prices and was-price
 * texts as one immutable value.
 */
package com.melnolor.list.product

data class ProductListPriceState(
    val isSoldOut: Boolean,
    val melnolorFirstPrice: Double?,
    val isGroup: Boolean,
    val isSponsored: Boolean,
    val displayedK1Price: Double?,
    val displayedCustomerPrice: Double?,
    val shouldDisplayLimitedTime: Boolean,
    val displayWasPrice: Boolean,
    val wasPrice: Double?,
    val wasPriceText: String?,
    val wasPriceTextAfter: String?,
)
