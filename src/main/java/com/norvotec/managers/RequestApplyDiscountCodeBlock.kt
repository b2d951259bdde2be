/*
 * Applies a discount code to the cart through the manager's API and returns the resulting discount
 * status, rethrowing any failure through ApiExceptionMapper.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.refactormodel.RefactorDiscountStatus
import com.norvotec.refactorrequest.RefactorApplyDiscountRequest
import kotlinx.coroutines.rx2.await

internal class RequestApplyDiscountCodeBlock(
    private val manager: CartManagerImpl,
    private val code: String
) : suspend (CartData?) -> RefactorDiscountStatus {

    override suspend operator fun invoke(cartData: CartData?): RefactorDiscountStatus = try {
        // await suspends until the RxJava 2 source emits and turns its error into a thrown
        // exception, which the catch then maps.
        manager.api.applyCartDiscount(RefactorApplyDiscountRequest(code)).await()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.map(e, false)
    }
}
