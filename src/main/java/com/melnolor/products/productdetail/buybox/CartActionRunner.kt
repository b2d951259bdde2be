package com.melnolor.products.productdetail.buybox

// kind 0 adds the winner to the cart, 1 buys the winner now, anything else adds the loser to the cart.
class CartActionRunner(
    private val target: Any,
    private val kind: Int,
    private val callback: (BuyBoxProductDetails) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // For kinds 0 and 1 the target must be a winner state, or the cast throws
                // ClassCastException.
                val state = target as BuyBoxWinnerProductState
                callback(BuyBoxProductDetails(state.productId, state.productSlug, state.productBrand))
            }
            1 -> {
                // Builds exactly the same details as kind 0.
                val state = target as BuyBoxWinnerProductState
                callback(BuyBoxProductDetails(state.productId, state.productSlug, state.productBrand))
            }
            else -> {
                val state = target as BuyBoxLoserProductState
                // Loser states carry no slug or brand, so only the id is passed on.
                callback(BuyBoxProductDetails(state.productId, null, null))
            }
        }
    }
}
