/*
 * On invoke, calls addToCart with a CartItem built from loser.id alone, leaving the other two
 * fields null.
 */
package com.melnolor.products.productdetail.buybox

internal class LoserAddToCartAction(
    private val addToCart: (CartItem) -> Unit,
    private val loser: LoserOffer
) : () -> Unit {
    override fun invoke() {
        addToCart(CartItem(loser.id, null, null))
    }
}
