/*
 * Holds a title and url pair, both required and non-null in JSON, and can be passed in a Parcel.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorZendeskAnswer(
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String,
) : Parcelable
