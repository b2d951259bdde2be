package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorLatitudePayResponse

/** Retries fetching the Latitude Pay payment URL. */
class RetryLatitudePayUrl(private val repository: CheckoutRepositoryImpl) {
    suspend operator fun invoke(): RefactorLatitudePayResponse {
        // Unlike FetchLatitudePayUrl, this call sends no order code or slug.
        return repository.apiClient.service().retryLatitudePayPayment()
    }
}
