/*
 * Asks the repository's API service to retry card payment verification; the call takes no
 * parameters or order code.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** Retries the card payment verification. */
class RetryCardPayment(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): RefactorPaymentVerificationResponse {
        return repository.apiClient.service().retryPaymentVerification()
    }
}
