/*
 * Runs an action for one cart item. Kind 0 sets the item's quantity to zero, and any other kind
 * emits NavigateToProduct carrying the product id as text.
 */
package com.melnolor.cart

import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.RefactorCartItem

internal class CartItemLambda(private val viewModel: CartViewModel, private val item: RefactorCartItem, private val kind: Int) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> {
                (viewModel.cartManager as CartManagerImpl).requestCartItemQuantity(item, 0)
                return
            }
            else -> {
                val productId = item.productId
                val s = productId.toString()
                val a = NavigateToProduct(s)
                val tag = viewModel.uriEvents.tryEmit(value = a)
                return
            }
        }
    }
}
