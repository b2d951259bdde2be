/*
 * Closed set of buy-box outcomes: an error with its message, added to cart, or bought now.
 */
package com.melnolor.products.productdetail.buybox

sealed class BuyBoxEvent {
    data class HasError(val errorMessage: String) : BuyBoxEvent()
    object AddedToCart : BuyBoxEvent()
    object BoughtNow : BuyBoxEvent()
}
