package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property id Warranty ID.
 * @property termMonths Warranty term in months.
 * @property termYears Warranty term in years.
 * @property percentageCost Warranty percentage cost.
 * @property totalCost Warranty total cost.
 * @property discounted Warranty discounted flag.
 * @property isExtended Warranty extended flag.
 */
@JsonClass(generateAdapter = true)
data class RestCartWarranty(
    val id: Int? = null,
    @Json(name = "term")
    val termMonths: Int = 0,
    @NullToZeroInt
    @Json(name = "term_years")
    val termYears: Int = 0,
    @Json(name = "percent_cost")
    val percentageCost: Int = 0,
    @Json(name = "total_cost")
    val totalCost: Double = 0.0,
    @NullToFalseBoolean
    val discounted: Boolean = false,
    @NullToFalseBoolean
    @Json(name = "is_extended")
    val isExtended: Boolean = false
)
