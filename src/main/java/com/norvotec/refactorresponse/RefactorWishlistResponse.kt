/*
 * Wishlist reply: store products under "results", plus optional meta, recommendations and next.
 */
package com.norvotec.refactorresponse

import com.norvotec.refactormodel.RefactorProduct
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorWishlistResponse(
    val meta: RefactorResponseMeta? = null,
    @Json(name = "results") val storeProducts: List<RefactorStoreLightProduct>,
    val recommendations: List<RefactorProduct>? = null,
    val next: String? = null
) {
    /**
     * Built once at construction from each store product's non-null product, in the same order. It
     * is not a constructor parameter, so the adapter neither reads nor writes it.
     */
    val products = ArrayList<RefactorProduct>().apply {
        storeProducts.forEach { product ->
            product.product?.run { add(this) }
        }
    }
}
