/*
 * On invoke, builds a CartItem from winner's productId, sellerId and warrantyId and hands it to
 * buyNow; BuyBoxWinnerContent binds it to the buy-now button.
 */
package com.melnolor.products.productdetail.buybox

internal class WinnerBuyNowAction(
    private val buyNow: (CartItem) -> Unit,
    private val winner: WinnerOffer
) : () -> Unit {
    override fun invoke() {
        buyNow(CartItem(winner.productId, winner.sellerId, winner.warrantyId))
    }
}
