/*
 * Holds a frequent-flyer record whose three optional string fields map to snake_case JSON keys and
 * can be parcelled between Android components.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(
    generateAdapter = true
)
data class RefactorQantasFrequentFlyer(
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "date_joined") val dateJoined: String? = null
):Parcelable
