/*
 * Requests the AfterPay payment URL again from the repository's API service, sending no order code
 * or slug.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorAfterPayResponse

/** Retries fetching the AfterPay payment URL. */
class RetryAfterPayUrl(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): RefactorAfterPayResponse {
        return repository.apiClient.service().retryAfterPayment()
    }
}
