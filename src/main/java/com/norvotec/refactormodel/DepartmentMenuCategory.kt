/*
 * A menu category with an optional title and link and a list of items. It is read from JSON and
 * written to and read from a Parcel by hand, field by field.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentMenuCategory(
  val title: String?,
  val href: String?,
  @Json(name = "items") val departmentMenuItems: List<DepartmentMenuItem>
) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Writes title, href, the item count, and then each item's fields inline with no class name.
   * createFromParcel must read back in exactly this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(this.title)
    dest.writeString(this.href)
    dest.writeInt(this.departmentMenuItems.size)
    for (item in this.departmentMenuItems) {
      item.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<DepartmentMenuCategory> =
      object : Parcelable.Creator<DepartmentMenuCategory> {
        override fun createFromParcel(source: Parcel): DepartmentMenuCategory {
          val title = source.readString()
          val href = source.readString()
          val count = source.readInt()
          val items = ArrayList<DepartmentMenuItem>()
          // Items are rebuilt through DepartmentMenuItem.CREATOR to match the inline writes; a
          // count of 0 gives an empty list.
          repeat(count) { items.add(DepartmentMenuItem.CREATOR.createFromParcel(source)) }
          return DepartmentMenuCategory(title, href, items)
        }

        override fun newArray(size: Int): Array<DepartmentMenuCategory?> = arrayOfNulls(size)
      }
  }
}
