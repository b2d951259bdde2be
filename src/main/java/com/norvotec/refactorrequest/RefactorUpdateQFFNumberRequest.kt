/*
 * Holds an update body with two nullable strings, read and written under the JSON keys number and
 * last_name, and passed between Android components as a Parcelable.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorUpdateQFFNumberRequest(
    @Json(name = "number")
    val qffNumber: String?,
    @Json(name = "last_name")
    val qffLastName: String?
) : Parcelable
