/*
 * Submits the auth token for the method's gateway through the context repository; a null response
 * throws.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

suspend fun KlarnaPaymentState.authorizeKlarnaPayment(authToken: String): RefactorPaymentVerificationResponse {
    return ctx.repo.submitKlarnaPayment(method.gw.slug, authToken)!!
}
