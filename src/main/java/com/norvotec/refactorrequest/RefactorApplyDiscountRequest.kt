/*
 * Discount request carrying an optional discount code, written to JSON as discount_code and
 * parcelable.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorApplyDiscountRequest(
        @Json(name = "discount_code") val discountCode: String?) : Parcelable
