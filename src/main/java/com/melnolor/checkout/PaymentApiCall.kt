package com.melnolor.checkout

/**
 * Invokes a suspend call that returns a payment response.
 */
class PaymentApiCall(
    private val apiCall: suspend () -> Any?,
) {
    /**
     * The result is typed Any?, so callers must cast it to the expected response.
     */
    suspend operator fun invoke() = apiCall()
}
