/*
 * Rebuilds RestCreditDetails from a Parcel: an optional double balance, then an optional list
 * whose element count comes first, followed by items decoded one by one with
 * RestCreditRecentItem.CREATOR.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable

class RestCreditDetailsCreator :
    Parcelable.Creator<RestCreditDetails> {
    override fun createFromParcel(source: Parcel): RestCreditDetails {
        // Each nullable value is preceded by a presence flag
        val availableCredit = if (source.readInt() == 0) null else source.readDouble()
        var recentItems: ArrayList<RestCreditDetails.RestCreditRecentItem>? = null
        // A zero flag leaves items null, which differs from an empty list produced when the flag
        // is set and the size read is 0.
        if (source.readInt() != 0) {
            val size = source.readInt()
            recentItems = ArrayList(size)
            for (i in 0 until size) {
                recentItems.add(RestCreditDetails.RestCreditRecentItem.CREATOR.createFromParcel(source))
            }
        }
        return RestCreditDetails(
            balance = availableCredit,
            items = recentItems,
        )
    }

    override fun newArray(size: Int): Array<RestCreditDetails?> {
        return arrayOfNulls(
            size
        )
    }
}
