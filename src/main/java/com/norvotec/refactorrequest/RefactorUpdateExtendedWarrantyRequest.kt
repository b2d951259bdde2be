/*
 * Request body with an optional integer warranty. It is sent as JSON through Moshi and, as a
 * Parcelable, encodes null with a leading presence flag.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorUpdateExtendedWarrantyRequest(
    val warranty: Int?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The let writes the flag 1 before the outer writeInt receives the value. So warranty 3
        // gives the ints [1, 3], and null gives just [0]. createFromParcel reads the flag first
        // and reads a second int only when the flag is nonzero.
        dest.writeInt(warranty?.let {
            dest.writeInt(1)
            it
        } ?: 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorUpdateExtendedWarrantyRequest> = object : Parcelable.Creator<RefactorUpdateExtendedWarrantyRequest> {
            override fun createFromParcel(p: Parcel): RefactorUpdateExtendedWarrantyRequest = RefactorUpdateExtendedWarrantyRequest(if (p.readInt() == 0) null else p.readInt())
            override fun newArray(size: Int): Array<RefactorUpdateExtendedWarrantyRequest?> = arrayOfNulls(size)
        }
    }
}
