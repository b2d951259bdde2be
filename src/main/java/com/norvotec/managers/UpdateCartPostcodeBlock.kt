/*
 * Sends a new postcode for the cart through the manager's API and returns the shipping information
 * the API gives for that postcode. The cart data argument is ignored, and any failure is rethrown
 * after mapping through ApiExceptionMapper.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorrequest.RefactorUpdateCartPostcodeRequest
import com.norvotec.refactorresponse.RefactorShippingForPostcodeResponse

internal class UpdateCartPostcodeBlock(
    private val manager: CartManagerImpl,
    private val postcode: String
) : suspend (CartData?) -> RefactorShippingForPostcodeResponse {

    override suspend operator fun invoke(cartData: CartData?): RefactorShippingForPostcodeResponse = try {
        manager.api.updateCartPostcode(RefactorUpdateCartPostcodeRequest(postcode))
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
