/*
 * Describes a discount: an optional title, an amount read through the NullToZeroDouble qualifier,
 * and a nullable flag keyed melnolor_first_discount in JSON.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RestDiscount(
	val title: String? = null,
  @NullToZeroDouble
	val amount: Double = 0.0,
  @Json(name = "melnolor_first_discount")
	val isMelnolorFirstDiscount: Boolean? = false
)
