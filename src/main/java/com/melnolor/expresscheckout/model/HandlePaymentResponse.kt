/*
 * Turns a payment verification response into a PaymentStatus through handlePaymentResponse, or
 * into a PaymentState through toPaymentState. Both test in the same order: approval, then 3DS
 * return URL, then meta redirect, then error text, then the order itself. Both use
 * paymentStatusForRedirect, so its logging and shown messages happen on either path.
 */
package com.melnolor.expresscheckout.model

import com.melnolor.common.StoreConfig
import com.melnolor.common.errors.Errors
import com.melnolor.expresscheckout.threeDS.ThreeDSPaymentState
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorPaymentVerificationResponse

/** The response's error text: error first, then errors. */
internal val RefactorPaymentVerificationResponse.errorMessage: String?
    get() = error ?: errors

/** Only an order whose state is "Paid" counts as paid. */
internal val RefactorOrder.isPaid: Boolean
    get() = data.state == "Paid"

/** The order's messages as one text, or null when it has none. */
internal val RefactorOrder.errorMessage: String?
    get() = summary.takeIf { it.isNotEmpty() }

/**
 * Passes any order state to onOrderUpdate before a status is chosen, so the caller gets the order
 * even when payment fails.
 */
fun handlePaymentResponse(
    response: RefactorPaymentVerificationResponse,
    onOrderUpdate: (order: RefactorOrder) -> Unit
): PaymentStatus {

    response.orderState?.let { orderState ->
        onOrderUpdate(orderState)
    }

    val threeDSData = response.threeDsData

    // The first matching branch wins: an approved response that also carries 3DS data gives
    // Completed, not NeedAuth.
    val status = when {
        response.approved ->
            PaymentStatus.Completed

        threeDSData?.rawReturnUrl != null ->
            PaymentStatus.NeedAuth(threeDSData)

        response.meta?.redirect != null ->
            paymentStatusForRedirect(
                redirectUrl = response.meta!!.redirect!!,
                response.orderState,
            )

        response.errorMessage != null ->
            PaymentStatus.Errored(
                response.errorMessage,
                response.orderState,
            )

        else ->
            paymentStatusFromOrder(orderState = response.orderState)
    }

    return status
}

/**
 * A paid order gives Completed, and an unpaid one gives Errored with its messages and the order. A
 * missing order is recorded as an error and gives Errored with neither.
 */
fun paymentStatusFromOrder(orderState: RefactorOrder?): PaymentStatus =
    orderState?.let {
        if (it.isPaid) {
            PaymentStatus.Completed
        } else {
            PaymentStatus.Errored(
                it.errorMessage,
                it
            )
        }
    } ?: run {
        Errors._recordError(IllegalStateException("order is null"))
        PaymentStatus.Errored(null)
    }

/**
 * @param redirectUrl
 *        The redirect URL from the response's "meta". If it's a URL that
 *        identifies a known path, then we know what to do. Otherwise, we log it
 *        as an unexpected error and return it as a redirect.
 */
private fun paymentStatusForRedirect(
        redirectUrl: String,
        orderState: RefactorOrder?,
): PaymentStatus {
    // Paths must match exactly, store code included, so a URL with a query string or no trailing
    // slash falls to the unexpected case.
    return when (redirectUrl) {
        "/${StoreConfig.STORE_CODE}/order/confirm/" -> {
            PaymentStatus.Completed
        }
        "/${StoreConfig.STORE_CODE}/cart/" -> {
            PaymentStatus.Redirect(redirectUrl)
        }
        "/${StoreConfig.STORE_CODE}/order/update/" -> {
            // Shows the order's messages here, before returning, because Updated carries only the
            // order.
            orderState?.errorMessage?.let { errorMessage ->
                Errors.showError(errorMessage, false)
            }

            // An update without an order cannot become Updated, so it is recorded and returned as
            // Errored with no text.
            orderState
                ?.let(PaymentStatus::Updated)
                ?: run {
                    Errors._recordError(IllegalStateException("order is null for update"))
                    PaymentStatus.Errored(null)
                }
        }
        else -> {
            // Any other path is recorded as an error and still returned as a redirect.
            Errors._recordError(IllegalStateException("Unexpected redirect at checkout: $redirectUrl"))
            PaymentStatus.Redirect(redirectUrl)
        }
    }
}

/**
 * Same branch order as handlePaymentResponse, but no update callback is called and redirect
 * statuses are mapped to PaymentState.
 */
fun RefactorPaymentVerificationResponse.toPaymentState(): PaymentState = run {
    val threeDSData = this.threeDsData
    when {
        this.approved ->
            PaymentState.Completed

        // NOTE: errorMessage is ignored in the ThreeDSPaymentState case
        threeDSData?.rawReturnUrl != null ->
            ThreeDSPaymentState(
                threeDSData,
                { PaymentState.Completed },
            )

        // paymentStatusForRedirect returns only Completed, Errored, Redirect or Updated, so the
        // NeedAuth and UserCancelled branch is there only to make the when exhaustive.
        this.meta?.redirect != null ->
            when (val status = paymentStatusForRedirect(this.meta!!.redirect!!, this.orderState)) {
                PaymentStatus.Completed ->
                    PaymentState.Completed

                is PaymentStatus.Errored ->
                    PaymentState.Failure(status.error, updatedOrder = this.orderState)

                is PaymentStatus.Redirect ->
                    PaymentState.Redirect(status.destination, this.orderState)

                is PaymentStatus.Updated ->
                    PaymentState.OrderUpdated(status.order)

                is PaymentStatus.NeedAuth, PaymentStatus.UserCancelled ->
                    error("Unexpected status: $status")
            }

        this.errorMessage != null ->
            PaymentState.Failure(this.errorMessage!!, updatedOrder = this.orderState)

        // Unlike paymentStatusFromOrder, a missing order is not recorded, and the final Failure
        // does not carry the order.
        this.orderState != null && this.orderState!!.isPaid ->
            PaymentState.Completed

        else ->
            PaymentState.Failure(this.orderState?.errorMessage ?: "")
    }
}
