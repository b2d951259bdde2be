package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An object representing the extended warranty.
 *
 * @property pk The id of the warranty.
 * @property title The warranty name.
 * @property termUnit The unit of duration of the warranty
 * @property price The price of the additional warranty to be purchased.
 * @property termValue The value of the warranty duration
 * @property fullPrice The full price of the warranty.
 */
@JsonClass(generateAdapter = true)
data class RefactorProductWarranty(
    val pk: Int? = null,
    val title: String? = null,
    @Json(name = "term_unit") val termUnit: String? = null,
    @NullToZeroDouble val price: Double = 0.0,
    @NullToZeroInt @Json(name = "term_value") val termValue: Int = 0,
    @NullToZeroDouble @Json(name = "full_price") val fullPrice: Double = 0.0
)
