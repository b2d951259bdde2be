/*
 * Row state carrying the product, order, rating and purchase date data for a review.
 */
package com.melnolor.orderhistory.list

internal data class GoToReview(
    val productId: String,
    val orderCode: String,
    val productTitle: String,
    val productImage: String,
    val rating: Float,
    val purchaseDate: String,
): OrderHistoryRowState() {

    // The rating follows the product id in the hash and the string form
    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash. All six
        // fields that equals compares are included, so equal values still hash equally.
        var result = productId.hashCode()
        result = result * 31 + rating.hashCode()
        result = result * 31 + orderCode.hashCode()
        result = result * 31 + productTitle.hashCode()
        result = result * 31 + productImage.hashCode()
        return result * 31 + purchaseDate.hashCode()
    }

    override fun toString(): String =
        "GoToReview(productId=$productId, rating=$rating, orderCode=$orderCode, " +
            "productTitle=$productTitle, productImage=$productImage, purchaseDate=$purchaseDate)"
}
