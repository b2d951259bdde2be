/*
 * Submits the order's ZipPay payment through the repository's API service. It then hands the
 * response and a deferred retry request to the repository's retry helper.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorZipPayResponse

/** Submits the order to ZipPay and returns the payment URL. Retries if necessary. */
class FetchZippayUrl(
    private val repository: CheckoutRepositoryImpl,
    private val order: RefactorOrder,
    private val slug: String,
) {
    suspend operator fun invoke(): RefactorZipPayResponse {
        // Only the order code and slug from the order are sent to the server.
        val response =
            repository.apiClient
                .service()
                .submitZipPayPayment(order.data.orderCode, slug)
        // The retry lambda only runs if retryIfNecessary invokes it.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryZippayUrl() },
            retryLimit = 5,
        )
    }
}
