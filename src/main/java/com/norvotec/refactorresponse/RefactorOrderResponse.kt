/*
 * Carries a default country, an order and an error between Android components by writing them to a
 * Parcel and rebuilding them. The secondary constructor reads the fields in exactly the sequence
 * writeToParcel writes them, with an int flag before each nullable object. CREATOR hands incoming
 * parcels to that constructor.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.refactormodel.RefactorOrder
import kotlinx.parcelize.parcelableCreator

data class RefactorOrderResponse(
        var defaultCountry: String? = null,
        var order: RefactorOrder? = null,
        var error: RefactorOrderError? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel one for one. The order's flag int is still consumed so that
     * the error flag and error body that follow line up.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { null }, // writeToParcel writes no order (see there)
            source.readInt().let { if (it == 0) null else parcelableCreator<RefactorOrderError>().createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(defaultCountry)
        // RefactorOrder (with OrderData, PaymentGateway, ...) is no Parcelable: the order is left out,
        // written as absent (0), and comes back null.
        writeInt(0)
        error.let {
            if (it == null) {
                // A null error writes only the flag, so the constructor must not read a body after
                // a 0.
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefactorOrderResponse> = object : Parcelable.Creator<RefactorOrderResponse> {
            override fun createFromParcel(source: Parcel): RefactorOrderResponse = RefactorOrderResponse(source)
            override fun newArray(size: Int): Array<RefactorOrderResponse?> = arrayOfNulls(size)
        }
    }
}
