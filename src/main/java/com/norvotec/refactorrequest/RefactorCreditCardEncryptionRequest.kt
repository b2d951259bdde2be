/*
 * Holds an optional list of encryption items and a method name, and carries them as JSON through
 * Moshi's generated adapter and across a Parcel by hand. The Parcel layout is a presence flag,
 * then the item count, then each item's own parcel form, then the method string. createFromParcel
 * reads these in exactly that order, so a change to one side must be made to the other.
 */
package com.norvotec.refactorrequest

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefactorCreditCardEncryptionRequest(
    @Json(name = "Items")
    val items: List<RefactorCreditCardEncryptionItem>?,
    @Json(name = "Method")
    val method: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means the list is null. An empty list is written as 1 followed by a count of
        // 0, so the reader tells null apart from empty.
        if (items == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            val count = items.size
            dest.writeInt(count)

            for (x in items) {
                x.writeToParcel(dest, flags)
            }
        }
        dest.writeString(method)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorCreditCardEncryptionRequest> = object : Parcelable.Creator<RefactorCreditCardEncryptionRequest> {
            // The flag is read first and the count second, matching the write order. List(n) then
            // calls the item creator n times in sequence, and each call consumes one item's bytes
            // from the parcel.
            override fun createFromParcel(p: Parcel): RefactorCreditCardEncryptionRequest = RefactorCreditCardEncryptionRequest(if (p.readInt() == 0) null else List(p.readInt()) { parcelableCreator<RefactorCreditCardEncryptionItem>().createFromParcel(p) }, p.readString())
            override fun newArray(size: Int): Array<RefactorCreditCardEncryptionRequest?> = arrayOfNulls(size)
        }
    }
}
