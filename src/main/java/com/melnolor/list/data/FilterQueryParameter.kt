/*
 * Holds one filter name/value pair that can be parcelled and compared by value. A raw name string
 * is matched through the companion to a known FilterField ignoring case, falling back to
 * FilterField.Unknown. Parcelling writes only name.value, and the creator rebuilds through that
 * same string constructor.
 */
package com.melnolor.list.data

import android.os.Parcel
import android.os.Parcelable


import com.norvotec.refactorresponse.FilterField

class FilterQueryParameter(val name: FilterField, val value: String) : Parcelable {
    constructor(name: String, value: String) : this(findKnown(name) ?: FilterField.Unknown(name), value)

    override fun toString(): String {
        return "FilterQueryParameter(name=$name, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name.value)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterQueryParameter) return false

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines name and value in the same way equals compares them, so equal pairs share a
        // hash.
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = FilterQueryParameterCreator()

        private fun findKnown(name: String): FilterField? {
            return FilterField.Known.values().firstOrNull { it.value.equals(name, ignoreCase = true) }
        }
    }
}
