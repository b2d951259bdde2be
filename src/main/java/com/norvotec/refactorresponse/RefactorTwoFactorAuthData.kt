/*
 * Holds login-attempt details as six nullable strings. Moshi maps them from snake_case JSON keys,
 * and Android can pass them through a Parcel. writeToParcel and CREATOR must agree on field order,
 * because a Parcel carries values by position, not by name.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorTwoFactorAuthData(

        @Json(name = "ip_address")
        val ipAddress: String? = null,

        val kid: String? = null,

        val device: String? = null,

        @Json(name = "login_attempt_timestamp")
        val loginAttemptTimestamp: String? = null,

        @Json(name = "user_agent")
        val userAgent: String? = null,

        val location: String? = null
) : Parcelable {

        /**
         * Returns zero because no file descriptors are written.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the strings in constructor order. writeString accepts null, and readString
         * returns it as null, so absent values survive the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(ipAddress)
                dest.writeString(kid)
                dest.writeString(device)
                dest.writeString(loginAttemptTimestamp)
                dest.writeString(userAgent)
                dest.writeString(location)
        }

        companion object {

                @JvmField
                val CREATOR: Parcelable.Creator<RefactorTwoFactorAuthData> =
                        object : Parcelable.Creator<RefactorTwoFactorAuthData> {
                                // Reads the fields in the order writeToParcel writes them
                                override fun createFromParcel(parcel: Parcel): RefactorTwoFactorAuthData =
                                        RefactorTwoFactorAuthData(
                                                parcel.readString(),
                                                parcel.readString(),
                                                parcel.readString(),
                                                parcel.readString(),
                                                parcel.readString(),
                                                parcel.readString()
                                        )

                                // Returns an array of nulls that the framework fills.
                                override fun newArray(size: Int): Array<RefactorTwoFactorAuthData?> =
                                        arrayOfNulls(size)
                        }
        }
}
