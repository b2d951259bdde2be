/*
 * Turns premium shipping on or off through the manager's API and returns its response: isOn true
 * calls updatePremiumShipping, and false calls removePremiumShipping. Failures are rethrown after
 * ApiExceptionMapper.map.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorresponse.PremiumShippingResponse

internal class RequestPremiumShippingBlock(
    private val isOn: Boolean,
    private val manager: CartManagerImpl
) : suspend (CartData?) -> PremiumShippingResponse {

    override suspend operator fun invoke(cartData: CartData?): PremiumShippingResponse = try {
        if (isOn) manager.api.updatePremiumShipping() else manager.api.removePremiumShipping()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
