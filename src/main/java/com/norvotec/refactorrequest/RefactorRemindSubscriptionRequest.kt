/*
 * Request body carrying one Boolean. Moshi turns it into JSON, and it can be passed between
 * Android components as a Parcelable, where the flag travels as a single int.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorRemindSubscriptionRequest(
    val value: Boolean
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Encoded as 1 or 0. createFromParcel treats any nonzero int as true, so true goes out as
        // 1 and comes back as true.
        dest.writeInt(if (value) 1 else 0)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorRemindSubscriptionRequest> = object : Parcelable.Creator<RefactorRemindSubscriptionRequest> {
            override fun createFromParcel(p: Parcel): RefactorRemindSubscriptionRequest = RefactorRemindSubscriptionRequest(p.readInt() != 0)
            override fun newArray(size: Int): Array<RefactorRemindSubscriptionRequest?> = arrayOfNulls(size)
        }
    }
}
