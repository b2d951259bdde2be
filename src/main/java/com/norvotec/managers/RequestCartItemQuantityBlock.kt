/*
 * Changes one cart item's quantity through the manager's API and then tracks an update-quantity
 * analytics event. The cart data argument is ignored.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.analytics.event.UpdateCartQuantityEvent
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest

internal class RequestCartItemQuantityBlock(
    private val cartItem: RefactorCartItem,
    private val quantity: Int,
    private val manager: CartManagerImpl
) : suspend (CartData?) -> Unit {

    override suspend operator fun invoke(cartData: CartData?) {
        try {
            // The item is identified by its SKU and the quantity is sent as text, so a quantity of
            // 3 goes out as "3".
            val request = RefactorUpdateQuantityForCartItemRequest(cartItem.sku, quantity.toString())
            manager.api.updateCartItemQuantity(request)
            // Tracking runs only after the request returns without throwing, and a failure from
            // either step is rethrown through ApiExceptionMapper.
            manager.analytics.track(UpdateCartQuantityEvent(cartItem, quantity))
        } catch (e: Throwable) {
            throw ApiExceptionMapper.map(e, false)
        }
    }
}
