package com.melnolor.cart

import actions.SessionActions
import com.norvotec.managers.CartManager

class CartCallbackLambda(
    val viewModel: CartViewModel,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {

        // kind 0 refreshes the session, and kind 2 emits a navigation event. kind 1 and any other
        // value both call onRemoveCartClick, with false and true.
        when (kind) {
            0 -> SessionActions.refresh(viewModel.session)
            1 -> (viewModel.session as CartManager).onRemoveCartClick(false)
            2 -> {
                viewModel.uriEvents.tryEmit(CartNavigationEvent)
            }
            else -> (viewModel.session as CartManager).onRemoveCartClick(true)
        }
    }
}
