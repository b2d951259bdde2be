/*
 * Describes one payment gateway field. Moshi reads it from JSON through a generated adapter, and
 * it is passed on as a Parcelable. The parcel layout is attributes, then an int flag for order,
 * then the order itself only when the flag is 1, then value.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time. The null defaults let a JSON object omit any of the
 * three keys.
 */
@JsonClass(generateAdapter = true)
data class RefactorPaymentGatewayField(
    var attributes: String? = null,
    var order: Int? = null,
    var value: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(attributes)
            // Nullable int: presence flag, then the value when present
            val orderValue = order
            if (orderValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orderValue)
            }
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<RefactorPaymentGatewayField> {
        override fun createFromParcel(parcel: Parcel): RefactorPaymentGatewayField =
            parcel.run {
                RefactorPaymentGatewayField(
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString()
                )
            }

        override fun newArray(size: Int): Array<RefactorPaymentGatewayField?> =
            arrayOfNulls(size)
    }
}
