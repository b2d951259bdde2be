/*
 * Wraps a single required storeproduct string as a JSON and Parcelable request body.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RestAddAffiliateItemRequest(
    val storeproduct: String
) : Parcelable
