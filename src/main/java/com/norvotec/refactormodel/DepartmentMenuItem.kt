/*
 * A menu entry with an optional title and link, written to a Parcel by hand as two strings.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentMenuItem(
  val title: String?,
  val href: String?
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.title)
    dest.writeString(this.href)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DepartmentMenuItem> =
      object : Parcelable.Creator<DepartmentMenuItem> {
        // Arguments are evaluated left to right, so the first string read becomes title, matching
        // the order in writeToParcel.
        override fun createFromParcel(source: Parcel): DepartmentMenuItem =
          DepartmentMenuItem(source.readString(), source.readString())

        override fun newArray(size: Int): Array<DepartmentMenuItem?> = arrayOfNulls(size)
      }
  }
}
