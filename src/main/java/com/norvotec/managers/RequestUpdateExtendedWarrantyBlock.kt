/*
 * Sends an extended-warranty update for the given id through the manager's API and returns the
 * common response. The cart data is ignored, and any failure is rethrown after mapping through
 * ApiExceptionMapper.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactorrequest.RefactorUpdateExtendedWarrantyRequest
import com.norvotec.refactorresponse.RefactorCommonResponse

internal class RequestUpdateExtendedWarrantyBlock(
    private val id: Int,
    private val manager: CartManagerImpl
) : suspend (CartData?) -> RefactorCommonResponse {

    override suspend operator fun invoke(cartData: CartData?): RefactorCommonResponse = try {
        manager.api.updateExtendedWarranty(RefactorUpdateExtendedWarrantyRequest(id))
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
