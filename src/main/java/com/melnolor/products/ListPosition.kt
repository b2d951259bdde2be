/*
 * Records where a ListView or GridView is scrolled, as the first visible adapter index plus the
 * top pixel offset of the first child view, and later scrolls a view back there. As a Parcelable
 * it can be kept in saved state and rebuilt through CREATOR.
 */
package com.melnolor.products

import android.os.Parcel
import android.os.Parcelable
import android.widget.GridView
import android.widget.ListView

class ListPosition(var index: Int? = null, var top: Int? = null):Parcelable {

    /**
     * A null view gives index 0 and top 0; with no child laid out, top also falls back to 0.
     */
    constructor(listView: ListView?) : this() {
        if (listView == null) {
            index = 0
            top = 0
        } else {
            index = listView.firstVisiblePosition
            val v = listView.getChildAt(0)
            top = if (v == null) 0 else v.top
        }
    }

    constructor(gridView: GridView?) : this() {
        if (gridView == null) {
            index = 0
            top = 0
        } else {
            index = gridView.firstVisiblePosition
            val v = gridView.getChildAt(0)
            top = if (v == null) 0 else v.top
        }
    }

    /**
     * An index of -1 leaves the list untouched; any other index needs both fields non-null, as
     * both are unwrapped with !!.
     */
    fun configureList(listView: ListView) {
        if (index != -1) {
            listView.setSelectionFromTop(index!!, top!!)
        }
    }

    /**
     * A grid gets only its index back; the stored top offset is not used.
     */
    fun configureList(gridView: GridView) {
        if (index != -1) {
            gridView.setSelection(index!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is written as a presence flag (0 for null, 1 for set) followed by its value when
     * set; e.g. index 3 with top null writes 1, 3, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (index == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(index!!)
        }
        if (top == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(top!!)
        }
    }

    class Creator : Parcelable.Creator<ListPosition> {
        /**
         * Kotlin evaluates arguments left to right, so each flag is read before its value,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel) =
            ListPosition(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<ListPosition>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListPosition> = Creator()
    }
}
