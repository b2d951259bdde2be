/*
 * Carries an address block whose PascalCase JSON keys map onto the properties of the
 * FormattableAddress interface, imported as AddressInfo, and which can be parcelled between
 * Android components.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.norvotec.FormattableAddress as AddressInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(
    generateAdapter = true
)

data class RefactorSapDetailAddress(

    @Json(
        name = "PostCode")
    override val addressPostcode: String? = null,

    @Json(
        name = "City")
    override val addressSuburb: String? = null,

    @Json(
        name = "State")
    override val addressState: String? = null,

    @Json(
        name = "Country")
    override val addressCountry: String? = null,

    @Json(
        name = "BusinessName")
    override val companyName: String? = null,

    @Json(
        name = "DeliveryName")
    override val fullName: String? = null,
    override val phone: String? = null,

    @Json(
        name = "Address1")
    override val address: String? = null,

    @Json(
        name = "Address2")
    override val address2: String? = null,
):Parcelable, AddressInfo
