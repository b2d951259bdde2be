/*
 * Outcome of an order update: plain success, a price update, or an error whose message may be
 * null.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

sealed class OrderUpdateStatus {
    object Success : OrderUpdateStatus()

    object PriceUpdated : OrderUpdateStatus()

    data class Error(val message: String?) : OrderUpdateStatus()
}
