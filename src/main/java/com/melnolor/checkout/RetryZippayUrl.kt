/*
 * Requests the ZipPay payment URL again from the repository's API service, passing no order code
 * or slug.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorZipPayResponse

/** Retries fetching the ZipPay payment URL. */
class RetryZippayUrl(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): RefactorZipPayResponse {
        return repository.apiClient.service().retryZipPayPayment()
    }
}
