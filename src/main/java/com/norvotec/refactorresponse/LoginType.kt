/*
 * Wraps a login method name in a value type that can be passed through Android parcels and Moshi
 * JSON. Equality, hashing and toString all go by the wrapped string, so an instance rebuilt from a
 * parcel or from JSON equals the constant that has the same text.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
class LoginType
/**
 * Private, so callers outside this class get values only from the constants, the parcel creator or
 * the JSON adapter.
 */
private constructor(
    val type: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (other !is LoginType) return false
        return this.type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun describeContents(): Int = 0

    override fun toString(): String = type

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    companion object {
        // Reads back the one string that writeToParcel writes
        @JvmField val CREATOR: Parcelable.Creator<LoginType> = object : Parcelable.Creator<LoginType> {
            // The !! throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel): LoginType = LoginType(parcel.readString()!!)
            override fun newArray(size: Int): Array<LoginType?> = arrayOfNulls(size)
        }

        @JvmField val ONE_TIME_LINK = LoginType("One Time Link")
        @JvmField val PRIMARY_PHONE = LoginType("Primary Phone")
        @JvmField val EMAIL = LoginType("Email")
    }

    class Adapter {
        @FromJson
        fun fromJson(type: String): LoginType = LoginType(type)

        @ToJson
        fun toJson(loginType: LoginType): String = loginType.type
    }
}
