/*
 * Wraps a credit request for an order as a suspend function object, so a caller can build it now
 * and run it later.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorApplyCreditResponse

class ApplyCreditCall(private val order: RefactorOrder, private val slug: String, private val amount: Double?) :
    suspend () -> RefactorApplyCreditResponse {
    override suspend fun invoke(): RefactorApplyCreditResponse {
        // Sends the order's code, the slug and the amount, which may be null, and returns the
        // response unchanged.
        return ApiClient.INSTANCE.apiService.applyCredit(
            order.orderCode, slug, amount,
        )
    }
}
