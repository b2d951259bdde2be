/*
 * Holds a nullable yes-or-no answer that is parsed from JSON through a generated Moshi adapter and
 * passed between components as a Parcel.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestCustomerEmailResponse (
    val exists: Boolean? = null

) : Parcelable {

        /**
         * The Boolean travels as two ints, a presence flag and then 1 or 0, so null, false and
         * true read back from (0), (1,0) and (1,1).
         */
        constructor(source: Parcel): this(
        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
        )


        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            exists.let {
                if (it == null) {
                    // Null writes only the flag, with no second int to read.
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(if (it) 1 else 0)
                }
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RestCustomerEmailResponse> = object : Parcelable.Creator<RestCustomerEmailResponse> {
                override fun createFromParcel(source: Parcel): RestCustomerEmailResponse = RestCustomerEmailResponse(source)
                override fun newArray(size: Int): Array<RestCustomerEmailResponse?> = arrayOfNulls(size)
            }
        }
}
