/*
 * Turns a payment verification response into the outcome the checkout acts on, either as a
 * PaymentResult that toPaymentState maps further, or straight to a PaymentState via
 * responseToPaymentState. Both paths check in the same order: approval, then 3-D Secure data with
 * a return URL, then a server redirect path, then error text, then the order's own state. Redirect
 * paths are matched exactly against paths built from the store code. Cases the code does not
 * expect are sent to ErrorReporter and then still yield a result, so callers never get an
 * exception from them.
 */
package com.melnolor.expresscheckout.model

import android.os.Handler
import android.os.Looper
import android.view.View
import com.melnolor.common.errors.Errors
import com.melnolor.expresscheckout.threeDS.ThreeDSPaymentState
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse
import reporting.ErrorReporter

/**
 * Gives the view's top edge in screen coordinates, not relative to its parent; getLocationOnScreen
 * fills the array as x then y.
 */
fun View.getLocationY(): Int {
    val location = IntArray(2)
    this.getLocationOnScreen(location)
    return location[1] // 获取垂直位置
}

/**
 * The order from the response goes to onOrderUpdate before anything is checked, so the callback
 * also fires for approved or redirected responses. approved wins over everything else: an approved
 * response that also has a redirect is still a success.
 */
fun RefactorPaymentVerificationResponse.toCheckoutResult(
    storeCode: String,
    onOrderUpdate: (RefactorOrder) -> Unit,
): PaymentResult {
    orderState?.let(onOrderUpdate)
    return when {
        approved -> PaymentResultSuccess.instance
        // 3-D Secure data without a rawReturnUrl does not count as a challenge and falls through
        // to the redirect and error checks.
        threeDsData != null && threeDsData.rawReturnUrl != null -> NeedAuth(threeDsData)
        // The else branch below prefers error over errors, and without either it judges by the
        // order alone.
        meta?.redirect != null ->
            meta.redirect.redirectToCheckoutResult(
                orderState,
                storeCode,
            )

        else -> (error ?: errors)?.let { Errored(it, orderState) } ?: orderState.toCheckoutResult()
    }
}

/**
 * Matching needs the exact string, including both slashes: with storeCode "de", only
 * "/de/order/confirm/" is a success, and "/de/order/confirm" falls to the else branch.
 */
private fun String.redirectToCheckoutResult(
    order: RefactorOrder?,
    storeCode: String,
): PaymentResult =
    when (this) {
        "/$storeCode/order/confirm/" -> PaymentResultSuccess.instance
        "/$storeCode/cart/" -> RedirectPath(this)
        "/$storeCode/order/update/" -> {
            // Before the update result is returned, the order summary is shown as an error message
            // to the user.
            order?.summary?.let {
                Errors.showError(it, false)
            }
            // An update redirect without an order cannot become UpdatedState, so it is reported
            // and turned into an Errored with no text and no order.
            if (order == null) {
                val error = IllegalStateException("order is null for update")
                ErrorReporter.getInstance().report(error)
                Errored(null, null)
            } else {
                UpdatedState(order)
            }
        }

        else -> {
            // An unknown path is reported but is still followed as a redirect.
            val error = IllegalStateException("Unexpected redirect at checkout: $this")
            ErrorReporter.getInstance().report(error)
            RedirectPath(this)
        }
    }

/**
 * Fallback when the response has no approval, 3-D Secure data, redirect or error text; a null
 * order is reported as an error.
 */
private fun RefactorOrder?.toCheckoutResult(): PaymentResult =
    if (this == null) {
        val error = IllegalStateException("order is null")
        ErrorReporter.getInstance().report(error)
        Errored(null, null)
    } else if (data.state == "Paid") {
        PaymentResultSuccess.instance
    } else {
        // The order summary serves as the error text, and the order is attached so the caller can
        // show its current state.
        Errored(summary, this)
    }

/**
 * A success maps to Completed, and an Errored with null text becomes an empty error string.
 */
fun PaymentResult.toPaymentState() =
    when (this) {
        is RedirectPath ->
            RedirectTo(
                targetUrl = destination,
                updatedOrder = null,
            )

        is NeedAuth -> ThreeDSPaymentState(auth) { PaymentState.Completed }
        is PaymentResultFailure -> Cancelled(reason = Cancelled.USER)
        is Errored -> Failure(error = error.orEmpty(), updatedOrder = updatedOrder)
        is UpdatedState -> OrderUpdated(updatedOrder = order)
        else -> PaymentState.Completed
    }

/**
 * Same order of checks as toCheckoutResult, but it builds the PaymentState directly and has no
 * order callback. Unlike the toPaymentState route, a redirect keeps orderState in RedirectTo, and
 * a missing order is not reported.
 */
fun RefactorPaymentVerificationResponse.responseToPaymentState(storeCode: String): PaymentState {
    if (approved) {
        return PaymentState.Completed
    }

    if (threeDsData != null && threeDsData.rawReturnUrl != null) {
        return ThreeDSPaymentState(threeDsData) { PaymentState.Completed }
    } else {
        if (meta?.redirect != null) {
            // redirectToCheckoutResult returns only success, RedirectPath, Errored or UpdatedState
            // here.
            when (val result = meta.redirect.redirectToCheckoutResult(order = orderState, storeCode = storeCode)) {
                // The confirm path does not return early and reaches the Completed at the end.
                is PaymentResultSuccess -> PaymentState.Completed
                is Errored -> {
                    // The only Errored from a redirect is an update with no order, so this gives
                    // an empty error text and a null order.
                    return Failure(error = result.error.orEmpty(), updatedOrder = orderState)
                }

                is RedirectPath -> {
                    return RedirectTo(
                        targetUrl = result.destination,
                        updatedOrder = orderState,
                    )
                }

                is UpdatedState -> {
                    return OrderUpdated(updatedOrder = result.order)
                }

                is NeedAuth, is PaymentResultFailure -> throw IllegalStateException("Unexpected status: $result")
            }
        } else {
            (error ?: errors)?.let { return Failure(error = it, updatedOrder = orderState) }
            // A null order also lands here, because null is not "Paid", giving a Failure with an
            // empty message; unlike the other route, the order is not attached.
            if (orderState?.data?.state != "Paid") {
                return Failure(error = orderState?.summary.orEmpty(), updatedOrder = null)
            }
        }
    }
    // Reached for approval, for the confirm redirect, and for a paid order without error text.
    return PaymentState.Completed
}
