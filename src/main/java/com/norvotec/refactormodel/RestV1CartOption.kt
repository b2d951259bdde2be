/*
 * Holds one optional boolean read from the JSON key melnolor_first, with hand-written Parcel
 * support whose writer and CREATOR must agree on a flag-then-value layout.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestV1CartOption(
    @Json(name = "melnolor_first") val melnolorFirst: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence flag precedes the value; a missing value is written as a single 0
        if (melnolorFirst == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true writes 1 then 1, false writes 1 then 0, null writes only 0; CREATOR
            // below reads the flag first and the value only when the flag is nonzero.
            parcel.writeInt(if (melnolorFirst) 1 else 0)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RestV1CartOption> = object : Parcelable.Creator<RestV1CartOption> {
            override fun createFromParcel(p: Parcel): RestV1CartOption = RestV1CartOption(if (p.readInt() == 0) null else p.readInt() != 0)
            override fun newArray(size: Int): Array<RestV1CartOption?> = arrayOfNulls(size)
        }
    }
}
