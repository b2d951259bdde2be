/*
 * Pairs a required integer id with a required buy_it_again flag as a JSON and Parcelable request
 * body.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RestAddCartWithIdRequest(
    val id: Int,
    @Json(name = "buy_it_again") val buyItAgain: Boolean
) : Parcelable
