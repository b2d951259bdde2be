/*
 * Models an image url with its width and height, parcelled as the url string followed by the
 * Dimensions ints written inline.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantImageItem(
    val url: String = "",
    val dimensions: Dimensions
) : Parcelable {
    @JsonClass(generateAdapter = true)
    data class Dimensions(
        val width: Int = 0,
        val height: Int = 0
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(width)
            parcel.writeInt(height)
        }

        companion object {
            @JvmField
            val CREATOR = VariantImageItemDimensionsCreator()
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // Written inline rather than through writeParcelable, so no class name is stored and
        // VariantImageItemCreator must read width and height directly after the url.
        dimensions.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = VariantImageItemCreator()
    }
}
