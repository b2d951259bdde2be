/*
 * Wraps a single nullable slug, sent as JSON through Moshi's generated adapter and across a Parcel
 * as one string.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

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
        @JvmField val CREATOR: Parcelable.Creator<RefactorQuickBuyRequest> = object : Parcelable.Creator<RefactorQuickBuyRequest> {
            // A null slug written by writeString comes back as null from readString, so the value
            // survives the round trip.
            override fun createFromParcel(p: Parcel): RefactorQuickBuyRequest = RefactorQuickBuyRequest(p.readString())
            override fun newArray(size: Int): Array<RefactorQuickBuyRequest?> = arrayOfNulls(size)
        }
    }
}
