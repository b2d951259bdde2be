/*
 * Converts each deprecated PaymentStatus variant into its PaymentState counterpart through one
 * when expression that covers every variant of the sealed class.
 */
@file:JvmName("PaymentStateKt")

package com.melnolor.expresscheckout.model

import com.melnolor.expresscheckout.threeDS.ThreeDSPaymentState

fun PaymentStatus.toPaymentState(): PaymentState {
    // NeedAuth becomes a ThreeDSPaymentState holding the auth data and a lambda that yields
    // Completed, Redirect carries no updated order, and UserCancelled maps to Cancelled with
    // reason "user".
    return when (this) {
        is PaymentStatus.Completed -> PaymentState.Completed
        is PaymentStatus.Errored -> PaymentState.Failure(error, updatedOrder = updatedOrder)
        is PaymentStatus.NeedAuth -> ThreeDSPaymentState(auth) { PaymentState.Completed }
        is PaymentStatus.Redirect -> PaymentState.Redirect(destination)
        is PaymentStatus.Updated -> PaymentState.OrderUpdated(order)
        is PaymentStatus.UserCancelled -> PaymentState.Cancelled("user")
    }
}
