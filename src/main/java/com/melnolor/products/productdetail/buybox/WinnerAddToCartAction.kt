/*
 * On invoke, builds a CartItem from winner's productId, sellerId and warrantyId and passes it to
 * addToCart; BuyBoxWinnerContent binds it to the add-to-cart button.
 */
package com.melnolor.products.productdetail.buybox

internal class WinnerAddToCartAction(
    private val addToCart: (CartItem) -> Unit,
    private val winner: WinnerOffer
) : () -> Unit {
    override fun invoke() {
        addToCart(CartItem(winner.productId, winner.sellerId, winner.warrantyId))
    }
}
