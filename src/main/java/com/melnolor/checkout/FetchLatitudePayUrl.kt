/*
 * Submits the order's Latitude Pay payment through the repository's API service. It then hands the
 * response and a deferred retry request to the repository's retry helper.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorLatitudePayResponse

/** Submits the order to Latitude Pay and returns the payment URL. Retries if necessary. */
class FetchLatitudePayUrl(
    private val repository: CheckoutRepositoryImpl,
    private val order: RefactorOrder,
    private val slug: String,
) {
    suspend operator fun invoke(): RefactorLatitudePayResponse {
        // Only the order code and slug from the order are sent to the server.
        val response =
            repository.apiClient
                .service()
                .submitLatitudePayPayment(order.data.orderCode, slug)
        // The retry lambda only runs if retryIfNecessary invokes it.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryLatitudePayUrl() },
            retryLimit = 5,
        )
    }
}
