/*
 * Carries a string-to-string token map through an Android Parcel by hand. writeToParcel stores the
 * entry count followed by each key and value in the map's iteration order, and CREATOR reads them
 * back in that same order into an insertion-ordered map.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

data class GatewayTokenWrapper(
    val token: Map<String, String>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first because the reader needs it to know how many pairs follow.
        parcel.writeInt(token.size)

        token.forEach { (token, value) ->
            parcel.writeString(token)
            parcel.writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GatewayTokenWrapper> = object : Parcelable.Creator<GatewayTokenWrapper> {
            override fun createFromParcel(parcel: Parcel): GatewayTokenWrapper {
                val size = parcel.readInt()

                val map = LinkedHashMap<String?, String?>(size)
                repeat(size) {
                    // Kotlin evaluates the key argument before the value, matching the
                    // key-then-value write order.
                    map[parcel.readString()] = parcel.readString()
                }

                // readString returns nullable strings, so the map is cast to the non-null type.
                @Suppress("UNCHECKED_CAST")
                return GatewayTokenWrapper(map as Map<String, String>)
            }

            override fun newArray(size: Int): Array<GatewayTokenWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
