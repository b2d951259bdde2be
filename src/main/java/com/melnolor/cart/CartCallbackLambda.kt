package com.melnolor.cart


class CartCallbackLambda(
    val viewModel: CartViewModel,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {

        // kind 0 reloads the cart, and kind 2 emits the continue-shopping navigation event. kind 1
        // and any other value both answer the membership offer, refusing and joining.
        when (kind) {
            0 -> viewModel.onRetryLoadingClick()
            1 -> viewModel.cartManager.requestJoinK1(false)
            2 -> {
                viewModel.onContinueShoppingClick()
            }
            else -> viewModel.cartManager.requestJoinK1(true)
        }
    }
}
