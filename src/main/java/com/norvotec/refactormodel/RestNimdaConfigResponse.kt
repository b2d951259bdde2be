/*
 * Carries one required contents string and can be written to and read back from an Android Parcel
 * as that single string.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestNimdaConfigResponse(
    val contents: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contents)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RestNimdaConfigResponse> = object : Parcelable.Creator<RestNimdaConfigResponse> {
            // The read order must match writeToParcel; a null string read back fails at the
            // non-null assertion.
            override fun createFromParcel(p: Parcel): RestNimdaConfigResponse = RestNimdaConfigResponse(p.readString()!!)
            override fun newArray(size: Int): Array<RestNimdaConfigResponse?> = arrayOfNulls(size)
        }
    }
}
