/*
 * Pairs a gateway with an amount, both kept as strings.
 */
package com.norvotec.refactormodel

data class OrderPartialPaymentSummary(
    val gateway: String,
    val amount: String
)
