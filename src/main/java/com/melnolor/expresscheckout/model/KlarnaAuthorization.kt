package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/**
 * Passes the token and this method's gateway code through and returns the response unchanged.
 */
suspend fun CheckoutPaymentMethodKlarna.KlarnaPaymentState.authorizeKlarnaPayment(authToken: String): RefactorPaymentVerificationResponse {
    return context.repo.applyCoupon(
        paymentAuthToken = authToken,
        paymentGateway = method.gateway.code
    )
}
