/*
 * Holds one optional message string that Moshi maps from the JSON key "message" and that is
 * written to and read from an Android Parcel by hand.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RefactorOrderHistoryFuzzyHandling(

    @Json(name = "message")
    val message: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorOrderHistoryFuzzyHandling> = object : Parcelable.Creator<RefactorOrderHistoryFuzzyHandling> {
            // Reads back the single string written by writeToParcel, so a null message round-trips
            // as null.
            override fun createFromParcel(p: Parcel): RefactorOrderHistoryFuzzyHandling = RefactorOrderHistoryFuzzyHandling(p.readString())
            override fun newArray(size: Int): Array<RefactorOrderHistoryFuzzyHandling?> = arrayOfNulls(size)
        }
    }
}
