/*
 * Describes a gift card result with a collection title, a collection URL, an expiry text, a
 * minimum order value and a value, read from JSON under snake_case names and parcelled for handoff
 * between components. Strings are written directly, while each nullable Double is preceded by a
 * presence int. The secondary constructor reads the five fields back in that same order.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestGiftCardSuccessResponse(
        @Json(name = "collection_title")
        val collectionTitle: String? = null,
        @Json(name = "collection_url")
        val collectionUrl: String? = null,
        @Json(name = "expired_at")
        val expiryDate: String? = null,
        @Json(name = "minimum_order_value")
        val minimumOrderValue: Double? = null,
        val value: Double? = null
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt().let { if (it == 0) null else source.readDouble() },
            source.readInt().let { if (it == 0) null else source.readDouble() }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(collectionTitle)
        writeString(collectionUrl)
        writeString(expiryDate)
        minimumOrderValue.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
        value.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestGiftCardSuccessResponse> = object : Parcelable.Creator<RestGiftCardSuccessResponse> {
            override fun createFromParcel(source: Parcel): RestGiftCardSuccessResponse = RestGiftCardSuccessResponse(source)
            override fun newArray(size: Int): Array<RestGiftCardSuccessResponse?> = arrayOfNulls(size)
        }
    }
}
