/*
 * Wraps review navigation as a no-argument action: invoke passes productId, rating, productTitle
 * and productImage to goToReview. It does nothing when any of those three state values is null.
 */
package com.melnolor.orderhistory.list

class ReviewClickAction(
    @JvmField val state: ProductRatingItem,
    @JvmField val goToReview: Function4<String, Float, String, String, Unit>,
    @JvmField val rating: Float,
    @JvmField val switchField: Int,
) : Function0<Unit> {

    // Every switch index performs the same navigation.
    override fun invoke() {
        val productId = state.productId
        if (productId != null) {
            val productTitle = state.productTitle
            if (productTitle != null) {
                val productImage = state.productImage
                if (productImage != null) {
                    goToReview.invoke(productId, rating, productTitle, productImage)
                }
            }
        }
    }
}
