/*
 * Payment state for cancellation; USER is the reason given to PaymentResultFailure.
 */
package com.melnolor.expresscheckout.model

data class Cancelled(
    val reason: String?,
) : PaymentStateMarker {
    companion object {
        const val USER = "user"
    }
}
