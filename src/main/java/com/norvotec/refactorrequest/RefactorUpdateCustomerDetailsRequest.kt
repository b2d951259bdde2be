/*
 * Request body for changing customer details, with four optional strings. The property phoneNumber
 * is sent under the JSON key "phone" and fullName under "full_name". As a Parcelable it writes the
 * four strings in declaration order.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorUpdateCustomerDetailsRequest(
    @Json(name = "full_name") val fullName: String?,
    val email: String?,
    @Json(name = "phone") val phoneNumber: String?,
    val gender: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order must match the positional readString calls in createFromParcel: fullName,
        // email, phoneNumber, gender.
        dest.writeString(fullName)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(gender)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorUpdateCustomerDetailsRequest> = object : Parcelable.Creator<RefactorUpdateCustomerDetailsRequest> {
            override fun createFromParcel(p: Parcel): RefactorUpdateCustomerDetailsRequest = RefactorUpdateCustomerDetailsRequest(p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<RefactorUpdateCustomerDetailsRequest?> = arrayOfNulls(size)
        }
    }
}
