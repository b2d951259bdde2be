/*
 * Request body with a single non-null postcode string, sent as JSON through Moshi and passed
 * around as a Parcelable.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorUpdateCartPostcodeRequest(
    val postcode: String
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postcode)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorUpdateCartPostcodeRequest> = object : Parcelable.Creator<RefactorUpdateCartPostcodeRequest> {
            // The !! turns a null string read from the parcel into a NullPointerException, which
            // keeps postcode non-null. writeToParcel writes the postcode of an existing instance,
            // which is never null.
            override fun createFromParcel(p: Parcel): RefactorUpdateCartPostcodeRequest = RefactorUpdateCartPostcodeRequest(p.readString()!!)
            override fun newArray(size: Int): Array<RefactorUpdateCartPostcodeRequest?> = arrayOfNulls(size)
        }
    }
}
