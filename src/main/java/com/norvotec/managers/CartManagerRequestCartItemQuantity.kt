/*
 * Sets one cart item's quantity by SKU inside updateCart and returns the response of that request.
 */
package com.norvotec.managers

import com.melnolor.common.errors.toApiException
import com.norvotec.refactorrequest.RefactorUpdateQuantityForCartItemRequest
import com.norvotec.refactorresponse.RefactorCartItemResponse

suspend fun CartManager.requestCartItemQuantity(sku: String, quantity: Int): RefactorCartItemResponse =
    updateCart {
        try {
            // Quantity is sent as text, so 3 goes as "3".
            apiService.updateQuantityForCartItem(RefactorUpdateQuantityForCartItemRequest(sku, "$quantity"))
        } catch (e: Throwable) {
            throw e.toApiException()
        }
    }
