/*
 * Models the steps of a 3DS or web payment flow as payment states. Each step builds the fragment
 * that shows it, then turns that fragment's result into the next state. process reads its argument
 * by step type, so the caller must pass a PaymentResult? for Authenticate, a Unit? for Alert and a
 * Pair of PaymentResult and RefactorOrder? for WebPayment.
 */
package com.melnolor.expresscheckout.threeDS

import android.os.Bundle
import com.melnolor.expresscheckout.model.Cancelled
import com.melnolor.expresscheckout.model.Errored
import com.melnolor.expresscheckout.model.Failure
import com.melnolor.expresscheckout.model.NeedAuth
import com.melnolor.expresscheckout.model.PaymentResult
import com.melnolor.expresscheckout.model.PaymentResultFailure
import com.melnolor.expresscheckout.model.PaymentResultSuccess
import com.melnolor.expresscheckout.model.PaymentState
import com.melnolor.expresscheckout.model.RedirectPath
import com.melnolor.expresscheckout.model.RedirectTo
import com.melnolor.expresscheckout.model.UpdatedState
import com.melnolor.expresscheckout.model.toPaymentState
import com.melnolor.expresscheckout.ui.expresscheckout.WebPaymentFragment
import com.melnolor.expresscheckout.ui.expresscheckout.bnpl.BnplSpecification
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorThreeDSAuthentication
import navigation.FragmentProvider

sealed class ThreeDSStepAction: PaymentState {
    /**
     * onConfirm runs only after an UpdatedState or success result, and whatever state it returns,
     * null included, becomes the next one.
     */
    data class Authenticate(val auth: RefactorThreeDSAuthentication, val onConfirm: suspend () -> PaymentState?) : ThreeDSStepAction()
    data class Alert(val auth: RefactorThreeDSAuthentication, val onConfirm: suspend () -> PaymentState?) : ThreeDSStepAction()
    data class WebPayment(val spec: BnplSpecification, val url: String) : ThreeDSStepAction()

    override suspend fun process(it: Any?): PaymentState? = when(this) {
        is Authenticate -> {
            // A non-null argument of another type makes this cast throw. A Failure with no message
            // still errors, with an empty string, and every other non-success result, or null,
            // cancels.
            when(val result = it as PaymentResult?) {
                is UpdatedState, PaymentResultSuccess -> onConfirm()
                is Failure -> Errored(result.failure ?: "")
                is NeedAuth, is RedirectTo, PaymentResultFailure, null -> Cancelled(null)
            }
        }
        // Once the alert is confirmed, move on to the 3DS web view
        is Alert -> if ((it as Unit?) != null) Authenticate(auth, onConfirm) else Cancelled(null)
        is WebPayment -> {
            // The cast checks only that the value is a Pair, so wrong element types fail later,
            // when they are used.
            val (res, order) = it as Pair<PaymentResult, RefactorOrder?>
            // Errored and RedirectPath are rebuilt to carry the captured order, and any other
            // state passes through unchanged.
            when(val s = toPaymentState(res)) {
                is Errored -> Errored(s.failure, s.details, order)
                is RedirectPath -> RedirectPath(s.targetUrl, order)
                else -> s
            }
        }
    }

    /**
     * Each fragment receives its data as arguments, and the WebPayment keys match the ones
     * WebPaymentFragment reads in onCreate.
     */
    override fun createFragment(): FragmentProvider = when (this) {
        is Authenticate -> ThreeDSWebViewFragment().apply {
            arguments = Bundle().apply {
                putParcelable("data", auth)
            }
        }

        is Alert -> ThreeDSAlertFragment().apply {
            arguments = Bundle().apply {
                putParcelable("THREEDS_DATA", auth)
                putSerializable("MODAL_STATE", false)
            }
        }

        is WebPayment -> WebPaymentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bnplSpec", spec)
                putString("url", url)
            }
        }
    }

}
