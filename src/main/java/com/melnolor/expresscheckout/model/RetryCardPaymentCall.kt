/*
 * Suspend function object that calls the singleton ApiClient's retryPayment on each invocation and
 * returns the verification response unchanged.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.api.ApiClient
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

class RetryCardPaymentCall : suspend () -> RefactorPaymentVerificationResponse {
    override suspend fun invoke(): RefactorPaymentVerificationResponse {
        return ApiClient.INSTANCE.apiService.retryPayment()
    }
}
