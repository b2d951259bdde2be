/*
 * Submits the order's AfterPay payment through the repository's API service. It then hands the
 * response and a deferred retry request to the repository's retry helper.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorAfterPayResponse

/** Submits the order to AfterPay and returns the payment URL. Retries if necessary. */
class FetchAfterPayUrl(
    private val repository: CheckoutRepositoryImpl,
    private val order: RefactorOrder,
    private val slug: String,
) {
    suspend operator fun invoke(): RefactorAfterPayResponse {
        val response =
            repository.apiClient
                .service()
                .submitAfterPayPayment(order.data.orderCode, slug)
        // The first submission has already run. The retry lambda only runs if retryIfNecessary
        // invokes it.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryAfterPayUrl() },
            retryLimit = 5,
        )
    }
}
