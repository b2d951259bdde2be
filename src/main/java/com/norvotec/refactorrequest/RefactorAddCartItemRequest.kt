/*
 * Cart add request carrying a nullable sku and the buy_it_again flag, serialised by Moshi and
 * parcelable.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorAddCartItemRequest(
    val sku: String?,
    @Json(name = "buy_it_again") val buyItAgain: Boolean
) : Parcelable
