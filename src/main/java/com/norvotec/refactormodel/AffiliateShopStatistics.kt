/*
 * Holds the affiliate credit totals and the list of credit history items. Every field has a
 * default, so keys missing from the JSON fall back to 0.0 or an empty list.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateShopStatistics(
    @Json(name = "total_credits_earned")
    val totalCredit: Double = 0.0,
    @Json(name = "credits_used")
    val usedCredit: Double = 0.0,
    @Json(name = "credits_scheduled")
    val scheduledCredit: Double = 0.0,
    @Json(name = "ordered_products")
    val creditHistory:
    List<AffiliateShopStatisticsHistoryItem> = emptyList()
)
