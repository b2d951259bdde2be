/*
 * Customer address block nested inside Invoice. All six fields are nullable, each JSON key carries
 * a Customer prefix, and CustomerCountry lands in countryCode.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceAddress(
    @Json(name ="CustomerAddress1")
    val address1: String?,
    @Json(name ="CustomerPostcode")
    val postcode: String?,
    @Json(name ="CustomerSuburb")
    val suburb: String?,
    @Json(name ="CustomerState")
    val state: String?,
    @Json(name ="CustomerAddress2")
    val address2: String?,
    @Json(name ="CustomerCountry")
    val countryCode: String?
)
