/*
 * Holds a required display name and description, sent under the JSON keys display_name and
 * description.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RestActivateAffiliateRequest(
    @Json(name = "display_name")
    val displayName: String,
    val description: String
) : Parcelable
