/*
 * Holds two optional strings, title and href, and flattens them into a Parcel; CREATOR reads them
 * back in the order they are written, so both sides must change together.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopBrand(
    val title: String?,
    val href: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(href)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TopBrand> = object : Parcelable.Creator<TopBrand> {
            override fun createFromParcel(p: Parcel): TopBrand = TopBrand(p.readString(), p.readString())
            override fun newArray(size: Int): Array<TopBrand?> = arrayOfNulls(size)
        }
    }
}
