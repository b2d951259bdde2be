/*
 * Calls the manager API's retryPaymentVerificationRefresh, ignoring the cart data, and returns its
 * common response. Any failure is rethrown after mapping through ApiExceptionMapper.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorresponse.RefactorCommonResponse

internal class RemovePostcodeBlock(
    private val manager: CartManagerImpl
) : suspend (CartData?) -> RefactorCommonResponse {

    override suspend operator fun invoke(cartData: CartData?): RefactorCommonResponse = try {
        manager.api.retryPaymentVerificationRefresh()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
