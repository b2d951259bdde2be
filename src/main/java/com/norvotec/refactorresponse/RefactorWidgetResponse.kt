/*
 * Parcels a list of notifications and a JSON string, and CREATOR rebuilds them through the
 * secondary constructor. The list is written as a presence flag, then its size, then each element
 * in order. The string follows the list, so reads must take the same sequence.
 */
package com.norvotec.refactorresponse

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.refactormodel.RefactorNotification
import kotlinx.parcelize.parcelableCreator
import java.util.ArrayList

data class RefactorWidgetResponse(
        var notifications: List<RefactorNotification>? = null,
        var json: String? = null
) : Parcelable {
    /**
     * A flag of 0 means a null list, and any other value is followed by the size. For example,
     * flag 1 and size 2 are followed by two notification bodies.
     */
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt().let { size ->
                ArrayList<RefactorNotification>(size).apply {
                    repeat(size) { add(parcelableCreator<RefactorNotification>().createFromParcel(source)) }
                }
            },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        notifications.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { notification -> notification.writeToParcel(this, flags) }
            }
        }
        writeString(json)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefactorWidgetResponse> = object : Parcelable.Creator<RefactorWidgetResponse> {
            override fun createFromParcel(source: Parcel): RefactorWidgetResponse = RefactorWidgetResponse(source)
            override fun newArray(size: Int): Array<RefactorWidgetResponse?> = arrayOfNulls(size)
        }
    }
}
