/*
 * Sets a cart item's quantity by SKU within updateCart, sending the number as a string, and
 * returns the item response.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest
import com.norvotec.refactorresponse.RefactorCartItemResponse

suspend fun CartManager.setQuantityForCartItem(sku: String, quantity: Int): RefactorCartItemResponse {
        return updateCart {
            try {
                apiService.updateQuantityForCartItem(RefactorUpdateQuantityForCartItemRequest(sku, "$quantity"))
            } catch (e: Throwable) {
                // Any failure leaves as an API exception.
                throw e.toApiException()
            }
        }
    }
