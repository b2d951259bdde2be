/*
 * Retries Klarna verification through retryPaymentVerificationRefresh, a different service call
 * from the retryPaymentVerification used by RetryCardPayment.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** Retries the Klarna payment verification. */
class RetryKlarnaPayment(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): RefactorPaymentVerificationResponse {
        return repository.apiClient.service().retryPaymentVerificationRefresh()
    }
}
