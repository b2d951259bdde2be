/*
 * Suspend function object that runs a card payment through the repository's retryCardPayment when
 * invoked.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

class ProcessPaymentCall(private val receiver: ExpressCheckoutRepository) :
    suspend () -> RefactorPaymentVerificationResponse {
    override suspend fun invoke(): RefactorPaymentVerificationResponse {
        // The verification response comes back unchanged, and any failure propagates to the
        // caller.
        return receiver.retryCardPayment()
    }
}
