/*
 * Immutable price values compared by value; showPrice is a nullable Double, whereas nonMemberPrice
 * and saveText are nullable strings.
 */
package com.melnolor.products.productdetail.price

data class ProductDetailPriceState(
    val isKfPrice: Boolean,
    val showPrice: Double?,
    val wasPriceState: WasPriceState,
    val saveText: String?,
    val nonMemberPrice: String?,
    val salesEndDate: String?,
    val promotionPriceState: ProductDetailPromotionPriceState
)
