/*
 * Parcels the cart counter and postcode, so writeToParcel and createFromParcel must keep the same
 * order of flag, counter and postcode.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

data class RestCartMini(
        var counter: Int? = null,
        var postcode: String? = null
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether the nullable counter is present
        val counter = this.counter
        if (counter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(counter)
        }
        parcel.writeString(postcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestCartMini> = object : Parcelable.Creator<RestCartMini> {
            override fun createFromParcel(parcel: Parcel): RestCartMini {

                // Arguments are evaluated left to right, so the flag is read first, the counter
                // only when the flag is nonzero, and then the postcode; for counter 3 the parcel
                // holds 1, 3, then the postcode.
                return RestCartMini(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

            }

            override fun newArray(size: Int): Array<RestCartMini?> {
                return arrayOfNulls(size)
            }
        }
    }



}
