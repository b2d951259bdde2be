/*
 * Selects a shipping option by matching the stored option string against the current cart's
 * shipping options, sends the match to the API and returns the updated cart.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RestCart

internal class RequestShippingOptionBlock(
    private val manager: CartManagerImpl,
    private val option: String
) : suspend (CartData?) -> RestCart {

    override suspend operator fun invoke(cartData: CartData?): RestCart = try {
        // Null cart data, null shippingOptions or no matching entry throws here, and the catch
        // maps that through ApiExceptionMapper in the same way as an API error.
        val shippingOption = cartData!!.cart.shippingOptions!!.first { it.option == option }
        manager.api.updateCartShippingOption(shippingOption)
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
