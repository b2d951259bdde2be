/*
 * Carries a sku and a quantity, both nullable strings, as a JSON and Parcelable request body.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorUpdateQuantityForCartItemRequest(
    val sku: String?,
    val quantity: String?
) : Parcelable
