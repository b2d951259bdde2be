/*
 * Rebuilds a recent credit item from a parcel, reading each field in the order it was written.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads back what RestCreditDetails.RestCreditRecentItem.writeToParcel wrote, in the same order.
 */
class RestCreditRecentItemCreator : Parcelable.Creator<RestCreditDetails.RestCreditRecentItem> {
    /**
     * Each nullable Double comes after an int flag: 0 means null and no double follows, while any
     * other value means a double follows. The last int is read as the boolean, true when it is
     * non-zero.
     */
    override fun createFromParcel(source: Parcel): RestCreditDetails.RestCreditRecentItem =
        RestCreditDetails.RestCreditRecentItem(
            balance = if (source.readInt() == 0) null else source.readDouble(),
            expiry = source.readString(),
            name = source.readString(),
            minimumOrderValue = if (source.readInt() == 0) null else source.readDouble(),
            hasMinimumOrderValue = source.readInt() != 0,
        )

    override fun newArray(size: Int): Array<RestCreditDetails.RestCreditRecentItem?> = arrayOfNulls(size)
}
