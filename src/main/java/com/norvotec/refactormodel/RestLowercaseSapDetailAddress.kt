/*
 * Holds a delivery address whose nullable properties are read from JSON keys such as postCode,
 * city and deliveryName, and which can be passed through an Android Parcel. It can also be built
 * from a RefactorSapDetailAddress by copying the nine matching properties. writeToParcel and
 * CREATOR move the nine strings by position, so both must keep the same field order.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestLowercaseSapDetailAddress(
  @Json(name = "postCode")
  val addressPostcode: String? = null,
  @Json(name = "city")
  val addressSuburb: String? = null,
  @Json(name = "state")
  val addressState: String? = null,
  @Json(name = "country")
  val addressCountry: String? = null,
  @Json(name = "businessName")
  val companyName: String? = null,
  @Json(name = "deliveryName")
  val fullName: String? = null,
  val phone: String? = null,
  @Json(name = "address1")
  val address: String? = null,
  @Json(name = "address2")
  val address2: String? = null
) : Parcelable {

  /**
   * Copies each field one to one by name, without changing or checking any value.
   */
  constructor(sapAddress: RefactorSapDetailAddress) : this(
    addressPostcode = sapAddress.addressPostcode,
    addressSuburb = sapAddress.addressSuburb,
    addressState = sapAddress.addressState,
    addressCountry = sapAddress.addressCountry,
    companyName = sapAddress.companyName,
    fullName = sapAddress.fullName,
    phone = sapAddress.phone,
    address = sapAddress.address,
    address2 = sapAddress.address2
  )

  companion object {
    // Reads the fields back in the order writeToParcel writes them.
    @JvmField
    val CREATOR: Parcelable.Creator<RestLowercaseSapDetailAddress> =
      object : Parcelable.Creator<RestLowercaseSapDetailAddress> {
        override fun createFromParcel(parcel: Parcel): RestLowercaseSapDetailAddress =
          RestLowercaseSapDetailAddress(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
          )

        override fun newArray(size: Int): Array<RestLowercaseSapDetailAddress?> = arrayOfNulls(size)
      }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  override fun describeContents(): Int = 0

  /**
   * This order must match the positional arguments in createFromParcel, so a new field has to be
   * added at the same place in both.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(addressPostcode)
      writeString(addressSuburb)
      writeString(addressState)
      writeString(addressCountry)
      writeString(companyName)
      writeString(fullName)
      writeString(phone)
      writeString(address)
      writeString(address2)
    }
  }
}
