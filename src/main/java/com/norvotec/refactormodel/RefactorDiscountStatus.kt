/*
 * Holds a discount code, read from the discount_code key, and a message, both defaulting to null.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDiscountStatus(
    @Json(name = "discount_code")
    val code: String? = null,
    val message: String? = null,
)
