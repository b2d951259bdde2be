package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** Submits the card payment parameters and returns the verification response. Retries if necessary. */
class ProcessPayment(
    private val repository: CheckoutRepositoryImpl,
    private val parameters: Map<String, String>,
) {
    suspend operator fun invoke(): RefactorPaymentVerificationResponse {
        // parameters is sent unchanged as the request map, even when empty.
        val response =
            repository.apiClient
                .service()
                .submitPaymentMap(parameters)
        // Further attempts go through retryCardPayment, with retryLimit 5.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryCardPayment() },
            retryLimit = 5,
        )
    }
}
