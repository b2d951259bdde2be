package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.refactormodel.RefactorOrder

data class RefactorOrderResponse(
        var defaultCountry: String? = null,
        var order: RefactorOrder? = null,
        var error: RefactorOrderError? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0 int marks an absent order
     * or error, and no nested data follows it.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt().let { if (it == 0) null else RefactorOrder.CREATOR.createFromParcel(source) },
            source.readInt().let { if (it == 0) null else RefactorOrderError.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    /**
     * Each nullable nested object is preceded by a 1/0 presence int. Reordering these writes
     * breaks the constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(defaultCountry)
        order.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
        error.let {
            if (it == null) {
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
