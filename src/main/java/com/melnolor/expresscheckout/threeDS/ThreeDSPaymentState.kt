/*
 * Acts as the first 3-D Secure step by showing an alert fragment for the authentication. Any
 * non-null result hands over to ThreeDSPaymentConfirmState with the same authentication and
 * confirm callback.
 */
package com.melnolor.expresscheckout.threeDS

import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.PaymentState
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication

class ThreeDSPaymentState(
    val auth: RefactorThreeDSAuthentication,
    private val onConfirm: suspend () -> PaymentState,
) : PaymentState.ContinueInFragment<Unit> {
    override fun createFragment(): PaymentStateFragment<Unit> = ThreeDSAlertFragment.newInstance(auth, false)
    override suspend fun onFragmentResult(
        fragment: PaymentStateFragment<*>,
        result: Unit?,
    ): PaymentState = when (result) {
        // A null result cancels the payment instead of moving on to the web view.
        null -> PaymentState.Cancelled()
        else -> ThreeDSPaymentConfirmState(auth, onConfirm)
    }
}
