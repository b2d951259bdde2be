/*
 * Holds the messages read from the JSON key "gift_card". toString joins them with single spaces,
 * and yields an empty string when the list is null.
 */
package com.norvotec.refactorresponse

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorOrderError(
    @Json(name = "gift_card") val error: List<String>? = null,
) : Parcelable {
    override fun toString(): String {
        return error?.joinToString(" ") ?: ""
    }
}
