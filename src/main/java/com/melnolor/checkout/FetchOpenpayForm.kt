/*
 * Submits the order's Openpay payment through the repository's API service to get a payment form.
 * It then hands the response and a deferred retry request to the repository's retry helper.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.OpenpayResponse

/** Submits the order to Openpay and returns the payment form. Retries if necessary. */
class FetchOpenpayForm(
    private val repository: CheckoutRepositoryImpl,
    private val order: RefactorOrder,
    private val slug: String,
) {
    suspend operator fun invoke(): OpenpayResponse {
        val response =
            repository.apiClient
                .service()
                .submitOpenpayPayment(order.data.orderCode, slug)
        // The first submission has already run. The retry lambda only runs if retryIfNecessary
        // invokes it.
        return repository.retryIfNecessary(
            response = response,
            block = { repository.retryOpenpayForm() },
            retryLimit = 5,
        )
    }
}
