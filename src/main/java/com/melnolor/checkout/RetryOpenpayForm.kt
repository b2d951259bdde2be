/*
 * Requests the Openpay payment form again from the repository's API service, passing no arguments.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.OpenpayResponse

/** Retries fetching the Openpay payment form. */
class RetryOpenpayForm(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): OpenpayResponse {
        return repository.apiClient.service().retryOpenpayPayment()
    }
}
