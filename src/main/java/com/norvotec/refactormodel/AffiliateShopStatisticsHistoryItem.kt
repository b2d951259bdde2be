/*
 * Holds one credit history entry, whose JSON created_at key is mapped to date; all four fields are
 * required and non-null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AffiliateShopStatisticsHistoryItem(
    val value: Double,
    val status: AffiliateShopStatisticsHistoryItemStatus,
    val description: String,
    @Json(name = "created_at")
    val date: Date
)
