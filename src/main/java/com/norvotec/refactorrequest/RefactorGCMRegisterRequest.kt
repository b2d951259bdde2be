/*
 * Holds the data for a push-registration request: a required registration id, optional email,
 * previous id and active flag, and a device type that defaults to "Android". Moshi's generated
 * adapter handles the JSON side, and writeToParcel and CREATOR handle the Parcel side, each field
 * in declaration order.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorGCMRegisterRequest(
    @Json(name = "registration_id")
    val regId: String,
    val email: String?,
    @Json(name = "old_registration_id")
    val oldRegId: String?,
    val active: Boolean?,
    @Json(name = "device_type")
    val deviceType: String = "Android"
) : Parcelable {

    /**
     * Takes active first, passes null for oldRegId, and leaves deviceType at its default of
     * "Android".
     */
    constructor(
        active: Boolean?,
        regId: String,
        email: String?
    ) : this(regId, email, null, active)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regId)
        dest.writeString(email)
        dest.writeString(oldRegId)
        // The nullable Boolean becomes two ints: a presence flag, then 1 or 0 for the value. A
        // null is written as the single int 0.
        if (active == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (active) 1 else 0)
        }
        dest.writeString(deviceType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorGCMRegisterRequest> = object : Parcelable.Creator<RefactorGCMRegisterRequest> {
            // The reads follow the write order exactly. The !! on regId and deviceType makes a
            // parcel holding null in either position throw instead of building an object with a
            // null non-null field.
            override fun createFromParcel(p: Parcel): RefactorGCMRegisterRequest = RefactorGCMRegisterRequest(p.readString()!!, p.readString(), p.readString(), if (p.readInt() == 0) null else p.readInt() != 0, p.readString()!!)
            override fun newArray(size: Int): Array<RefactorGCMRegisterRequest?> = arrayOfNulls(size)
        }
    }
}
