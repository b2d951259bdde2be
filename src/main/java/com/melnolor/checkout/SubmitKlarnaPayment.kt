/*
 * Submits an authorized Klarna payment by auth token and slug through the repository's API
 * service. It then hands the response and a deferred Klarna retry to the repository's retry
 * helper.
 */
package com.melnolor.checkout

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** Submits an authorized Klarna payment and returns the verification response. Retries if necessary. */
class SubmitKlarnaPayment(
    private val repository: CheckoutRepositoryImpl,
    private val authToken: String,
    private val slug: String,
) {
    suspend operator fun invoke(): RefactorPaymentVerificationResponse {
        // Named arguments bind each String to its parameter by name, not by position.
        val response =
            repository.apiClient
                .service()
                .submitAuthorizedPayment(authToken = authToken, slug = slug)
        // The submission has already run. The retry lambda only runs if retryIfNecessary invokes
        // it.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryKlarnaPayment() },
            retryLimit = 5,
        )
    }
}
