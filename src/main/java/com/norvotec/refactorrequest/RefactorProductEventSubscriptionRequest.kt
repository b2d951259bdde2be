/*
 * Holds a product-event subscription: mutable product id, full name and email, plus a contentType
 * that defaults to 86. Moshi's generated adapter handles JSON. writeToParcel and CREATOR carry the
 * fields across a Parcel in declaration order, with the nullable Int written as a presence flag
 * followed by its value.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorProductEventSubscriptionRequest(
    @Json(name = "object_id")
    var productId: Int?,
    @Json(name = "full_name")
    var fullName: String?,
    var email: String?,
    @Json(name = "content_type")
    val contentType: Int = 86
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // productId is a var, so Kotlin cannot smart-cast it after the null check, and the !!
            // is required even though the null case was handled just above.
            dest.writeInt(productId!!)
        }

        dest.writeString(fullName)

        dest.writeString(email)

        dest.writeInt(contentType)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorProductEventSubscriptionRequest> = object : Parcelable.Creator<RefactorProductEventSubscriptionRequest> {
            // The first int is the presence flag. Only when it is non-zero is a second int read as
            // the id, followed by the two strings and contentType.
            override fun createFromParcel(p: Parcel): RefactorProductEventSubscriptionRequest = RefactorProductEventSubscriptionRequest(if (p.readInt() == 0) null else p.readInt(), p.readString(), p.readString(), p.readInt())
            override fun newArray(size: Int): Array<RefactorProductEventSubscriptionRequest?> = arrayOfNulls(size)
        }
    }
}
