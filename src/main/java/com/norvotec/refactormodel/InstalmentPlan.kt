/*
 * Holds one instalment option: tenure, the per-instalment amount, and a fee given both as a
 * percentage and as an amount.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstalmentPlan(
    val tenure: Int,
    val instalmentAmount: Double,
    val feePercentage: Double,
    val feeAmount: Double,
)
