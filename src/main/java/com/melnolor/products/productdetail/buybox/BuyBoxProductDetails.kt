/*
 * Holds a product's id, slug and brand, any of which may be null.
 */
package com.melnolor.products.productdetail.buybox

data class BuyBoxProductDetails(
    val productId: Int?,
    val productSlug: String?,
    val productBrand: String?,
)
