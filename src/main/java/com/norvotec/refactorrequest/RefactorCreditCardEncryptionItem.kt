/*
 * Parcelable name and value pair serialised under the capitalised JSON keys Name and Value, both
 * nullable.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorCreditCardEncryptionItem(
        @Json(name = "Name") val name: String?,
        @Json(name = "Value") val value: String?
) : Parcelable
