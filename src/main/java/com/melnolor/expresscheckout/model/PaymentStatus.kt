/*
 * Legacy sealed result of a payment attempt, marked deprecated in favour of PaymentState, and
 * translated variant by variant by toPaymentState.
 */
package com.melnolor.expresscheckout.model

import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication

@Deprecated("Use PaymentState and the new flow instead")
sealed class PaymentStatus {
    object Completed : PaymentStatus()
    data class NeedAuth(val auth: RefactorThreeDSAuthentication) : PaymentStatus()
    data class Redirect(val destination: String) : PaymentStatus()
    /**
     * A null error is allowed; once converted, Failure.displayText shows the generic error string
     * if no throwable is set either.
     */
    data class Errored(val error: String?, val updatedOrder: RefactorOrder? = null) : PaymentStatus()
    object UserCancelled : PaymentStatus()
    data class Updated(val order: RefactorOrder) : PaymentStatus()
}
