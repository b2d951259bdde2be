/*
 * Rebuilds a FilterQueryParameter from the two strings writeToParcel wrote, name then value; a
 * null string in either slot makes !! throw.
 */
package com.melnolor.list.data

import android.os.Parcel
import android.os.Parcelable

class FilterQueryParameterCreator : Parcelable.Creator<FilterQueryParameter> {
    override fun createFromParcel(source: Parcel): FilterQueryParameter {
        val name = source.readString()!!
        val value = source.readString()!!
        return FilterQueryParameter(name, value)
    }

    override fun newArray(size: Int): Array<FilterQueryParameter?> {
        return arrayOfNulls(size)
    }
}
