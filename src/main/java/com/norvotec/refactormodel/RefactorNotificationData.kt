/*
 * Holds seven optional strings and makes them Parcelable through a hand-written writeToParcel and
 * CREATOR pair. The two must agree on field order, because a Parcel stores values by position
 * only.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

data class RefactorNotificationData(
    var url: String? = null,
    var imageUrl: String? = null,
    var mobileScheme: String? = null,
    var title: String? = null,
    var thumbnailUrl: String? = null,
    var objectId: String? = null,
    var productSlug: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes the fields in constructor order, url through productSlug. Adding or moving a field
     * here needs the same change in createFromParcel, or every later field is read into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(url)
            writeString(imageUrl)
            writeString(mobileScheme)
            writeString(title)
            writeString(thumbnailUrl)
            writeString(objectId)
            writeString(productSlug)
        }
    }

    companion object CREATOR : Parcelable.Creator<RefactorNotificationData> {
        override fun createFromParcel(parcel: Parcel): RefactorNotificationData =
            parcel.run {
                // The seven readString calls fill the constructor parameters positionally in the
                // order written above. A null written by writeString comes back as null.
                RefactorNotificationData(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString()
                )
            }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<RefactorNotificationData?> =
            arrayOfNulls(size)
    }

}
