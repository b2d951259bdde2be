/*
 * Holds a credit balance and a pending amount, each 0.0 by default, with PriceFormatter strings of
 * both.
 */
package com.norvotec.refactorresponse

import app.format.PriceFormatter
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestMelnolorFirstRewardsCredit(
    @NullToZeroDouble @Json(name = "melnolor_first_credit_balance") val balance: Double = 0.0,
    @NullToZeroDouble @Json(name = "melnolor_first_credit_pending") val pending: Double = 0.0
) {
    /**
     * Computed once at construction and not constructor parameters, so the adapter neither reads
     * nor writes them.
     */
    val formattedBalance = PriceFormatter.formatAmount(balance)
    val formattedPending = PriceFormatter.formatAmount(pending)
}
