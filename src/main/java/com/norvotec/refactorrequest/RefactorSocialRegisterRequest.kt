/*
 * Request body for a social sign-up, holding five optional strings. In JSON, fullName uses the key
 * "full_name", and the other keys match their property names. As a Parcelable it writes the
 * strings in a fixed order, and createFromParcel reads them back by position.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorSocialRegisterRequest(
    val provider: String?,
    @Json(name = "full_name") val fullName: String?,
    val phone: String?,
    val gender: String?,
    val email: String?
): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This write order must match the constructor argument order in createFromParcel, because
        // a parcel carries no field names. Swapping two lines would silently swap two fields.
        dest.writeString(provider)
        dest.writeString(fullName)
        dest.writeString(phone)
        dest.writeString(gender)
        dest.writeString(email)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorSocialRegisterRequest> = object : Parcelable.Creator<RefactorSocialRegisterRequest> {
            override fun createFromParcel(p: Parcel): RefactorSocialRegisterRequest = RefactorSocialRegisterRequest(p.readString(), p.readString(), p.readString(), p.readString(), p.readString())
            override fun newArray(size: Int): Array<RefactorSocialRegisterRequest?> = arrayOfNulls(size)
        }
    }
}
