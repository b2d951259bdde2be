/*
 * Carries the optional discount_code and message strings of a reply, each defaulting to null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorDiscountResponse(@Json(name = "discount_code") val discountCode: String? = null,
                                    val message: String? = null)
