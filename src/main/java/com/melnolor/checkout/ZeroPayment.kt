package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** Submits a zero-amount payment through the given gateway. */
class ZeroPayment(
    private val repository: CheckoutRepositoryImpl,
    private val gateway: String,
) {
    suspend operator fun invoke(): RefactorPaymentVerificationResponse {
        // Only the gateway is sent, with no order code or amount, and it is never retried.
        return repository.apiClient.service().submitGatewayPayment(gateway)
    }
}
