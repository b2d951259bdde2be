/*
 * Carries a login request with a code that Moshi can turn into JSON and Android can pass through a
 * Parcel. writeToParcel and createFromParcel must handle the fields in the same order: email,
 * code, a 0/1 presence flag, the optional fingerprint data, then storeCode.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.refactorresponse.RefactorTwoFactorAuthData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RefactorOtpLoginRequest(
    var email: String?,
    var code: String,
    var fingerprintData: RefactorTwoFactorAuthData?,
    var storeCode: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(email)
            writeString(code)
            // The flag tells the reader whether a nested fingerprint object follows in the parcel.
            if (fingerprintData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                fingerprintData!!.writeToParcel(this, flags)
            }

            writeString(storeCode)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RefactorOtpLoginRequest> {
        override fun createFromParcel(parcel: Parcel) = RefactorOtpLoginRequest(
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) {
                null
            } else {
                RefactorTwoFactorAuthData.CREATOR.createFromParcel(parcel)
            },
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RefactorOtpLoginRequest>(size)
    }
}
