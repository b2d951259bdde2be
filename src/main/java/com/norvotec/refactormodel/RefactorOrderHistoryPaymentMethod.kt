/*
 * Holds a payment method's display text and icon path for order history. Moshi reads it from JSON
 * by field name, and it travels between Android components through a Parcel, which writes and
 * reads both strings in the same order.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorOrderHistoryPaymentMethod(
    @Json(name = "fuzzy_text")
    val fuzzyText: String?,

    @Json(name = "icon_path")
    val iconPath: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fuzzyText)
        dest.writeString(iconPath)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorOrderHistoryPaymentMethod> = object : Parcelable.Creator<RefactorOrderHistoryPaymentMethod> {
            // Reads the two strings in the order writeToParcel wrote them. Swapping the order on
            // either side would exchange fuzzyText and iconPath without any error.
            override fun createFromParcel(p: Parcel): RefactorOrderHistoryPaymentMethod = RefactorOrderHistoryPaymentMethod(p.readString(), p.readString())
            override fun newArray(size: Int): Array<RefactorOrderHistoryPaymentMethod?> = arrayOfNulls(size)
        }
    }
}
