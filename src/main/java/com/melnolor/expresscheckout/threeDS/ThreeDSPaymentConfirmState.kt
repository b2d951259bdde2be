/*
 * Shows the 3-D Secure web view for the authentication and turns the status it returns into the
 * next payment state. An updated or completed status runs the supplied confirm callback, and the
 * state that callback returns becomes the result. An error status becomes a failure that carries
 * its error.
 */
package com.melnolor.expresscheckout.threeDS

import com.melnolor.expresscheckout.PaymentStateFragment
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.PaymentStatus
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication

internal class ThreeDSPaymentConfirmState(
    val auth: RefactorThreeDSAuthentication,
    private val onConfirm: suspend () -> PaymentState,
) : PaymentState.ContinueInFragment<PaymentStatus> {
    override fun createFragment(): PaymentStateFragment<PaymentStatus> = ThreeDSWebViewFragment.newInstance(auth)
    override suspend fun onFragmentResult(
        fragment: PaymentStateFragment<*>,
        result: PaymentStatus?,
    ): PaymentState = when (result) {
        null -> PaymentState.Cancelled()
        is PaymentStatus.Updated, PaymentStatus.Completed -> onConfirm()
        is PaymentStatus.Errored -> PaymentState.Failure(result.error)
        is PaymentStatus.NeedAuth, PaymentStatus.UserCancelled, is PaymentStatus.Redirect -> PaymentState.Cancelled()
    }
}
