/*
 * Immutable holder of two promotion flags and a nullable futurePrice string.
 */
package com.melnolor.products.productdetail.price

data class ProductDetailPromotionPriceState(
    val futurePrice: String?,
    val hasPromo: Boolean,
    val hasK1Promo: Boolean
)
