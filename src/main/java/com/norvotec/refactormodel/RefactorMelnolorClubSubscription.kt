/*
 * Holds a subscription's trial flag, state text and start and end dates, and can be read from JSON
 * and passed through an Android Parcel.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.api.adapter.ParseThenFormatDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorMelnolorClubSubscription(
    @Json(name = "is_trial")
    val isTrial: Boolean? = null,
    val stateString: String? = null,
    @ParseThenFormatDate
    val start: String? = null,
    @ParseThenFormatDate
    val end: String? = null
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flag, then stateString, start and end. createFromParcel must read them in exactly
     * this order, or the fields shift.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // A presence flag precedes the nullable boolean
            if(isTrial != null) {
                writeInt(1)
                // Example: isTrial false writes 1 and then 0, while null writes a single 0.
                writeInt(if (isTrial) 1 else 0)
            }else{
                writeInt(0)
            }
            writeString(stateString)
            writeString(start)
            writeString(end)

        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorMelnolorClubSubscription> = object : Parcelable.Creator<RefactorMelnolorClubSubscription> {
            // Arguments are evaluated left to right, so the flag is read first and the second
            // readInt happens only when the flag is nonzero.
            override fun createFromParcel(p: Parcel): RefactorMelnolorClubSubscription = RefactorMelnolorClubSubscription(if (p.readInt() == 0) null else p.readInt() != 0, p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<RefactorMelnolorClubSubscription?> = arrayOfNulls(size)
        }
    }

}
