/*
 * Holds five optional strings read from JSON, and can be passed between Android components as a
 * Parcelable. The JSON key returnUrl maps to rawReturnUrl.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorThreeDSAuthentication(
    val md: String? = null,
    val paymentMethod: String? = null,
    val paRequest: String? = null,
    @Json(name = "returnUrl") val rawReturnUrl: String? = null,
    val issuerUrl: String? = null,
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because the parcel stores
     * values by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(md)
        dest.writeString(paymentMethod)
        dest.writeString(paRequest)
        dest.writeString(rawReturnUrl)
        dest.writeString(issuerUrl)
    }

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorThreeDSAuthentication> = object : Parcelable.Creator<RefactorThreeDSAuthentication> {
            override fun createFromParcel(p: Parcel): RefactorThreeDSAuthentication = RefactorThreeDSAuthentication(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<RefactorThreeDSAuthentication?> = arrayOfNulls(size)
        }
    }
}
