/*
 * Pairs a possibly null gateway with a payment amount kept as text.
 */
package app.adapter

data class OrderPartialPaymentSummary(
    val gateway: String?,
    val amount: String
){

}
