/*
 * Carries a product's title, image and winning offer, plus any other sellers' offers; as a
 * BuyBoxSlot it is the content case rendered in the buy box.
 */
package com.melnolor.products.productdetail.buybox

data class BuyBoxLoadedState(
    val productTitle: String,
    val productImageUrl: String,
    val buyBoxWinnerState: BuyBoxWinnerProductState,
    val buyBoxLosersState: List<BuyBoxLoserProductState>?,
): BuyBoxSlot {

    /**
     * Prints the label Loaded in place of the class name.
     */
    override fun toString(): String =
        "Loaded(productTitle=$productTitle, productImageUrl=$productImageUrl, " +
            "buyBoxWinnerState=$buyBoxWinnerState, buyBoxLosersState=$buyBoxLosersState)"
}
