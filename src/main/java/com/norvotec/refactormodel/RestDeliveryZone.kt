/*
 * Holds a name and an optional status, which Moshi can read and write and Android can pass through
 * a Parcel.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestDeliveryZone(
	val name: String = "",
	val status: String? = null
) : Parcelable {
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<RestDeliveryZone> = object : Parcelable.Creator<RestDeliveryZone> {
			// Reads the two strings in the same order writeToParcel writes them. name is asserted
			// non-null because it was written from a non-null property.
			override fun createFromParcel(p: Parcel): RestDeliveryZone = RestDeliveryZone(p.readString()!!, p.readString())
			override fun newArray(size: Int): Array<RestDeliveryZone?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(name)
		dest.writeString(status)
	}
}
