/*
 * Adds one product to the cart through the manager's API, picking the request by which identifier
 * the product carries, and then tracks an add-to-cart analytics event. The class is itself a
 * suspending function of the cart data, which it ignores. A failure from the request or from
 * tracking is rethrown after ApiExceptionMapper.map.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.analytics.event.AddToCartEvent
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactorrequest.RefactorAddCartItemRequest
import com.norvotec.refactorrequest.RestAddCartWithIdRequest

internal class AddProductToCartBlock(
    private val product: RefactorProduct,
    private val manager: CartManagerImpl,
    private val isBuyItAgain: Boolean
) : suspend (CartData?) -> Unit {

    override suspend fun invoke(cartData: CartData?) {
        try {
            // The id branch is checked first, so a product with both an id and a SKU is added by
            // id, and a product with neither sends no request.
            when {
                null != product.id -> manager.api.addCartItemWithId(
                    RestAddCartWithIdRequest(
                        product.id,
                        isBuyItAgain
                    )
                )
                null != product.prodSku -> manager.api.addCartItem(
                    RefactorAddCartItemRequest(
                        sku = product.prodSku,
                        buyItAgain = isBuyItAgain
                    )
                )
            }

            // Tracked even when the product has neither an id nor a SKU
            manager.analytics.track(AddToCartEvent(product))
        } catch (e: Throwable) {
            throw ApiExceptionMapper.map(e, false)
        }
    }
}
