package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import parcel.MultiTypeParcelCreator

/**
 * The parcel holds only slug, written as a single nullable string.
 */
@JsonClass(generateAdapter = true)
data class RefactorQuickBuyRequest(
    val slug: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(2)
    }
}
