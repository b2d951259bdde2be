/*
 * Customer address request holding eleven nullable strings, each mapped to a snake_case JSON key
 * and parcelable.
 */
package com.norvotec.refactorrequest

import android.os.Parcelable
import com.norvotec.refactormodel.RestCustomerAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The secondary constructor copies each field from a RestCustomerAddress by position and turns
 * addressId into text through a string template, so its argument order must stay in step with the
 * primary constructor's parameter order.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RefactorAddCustomerAddressRequest(
    @Json(name ="full_name") val fullName: String?,
    val phone: String?,
    val address: String?,
    val address2: String?,
    @Json(name ="address_postcode") val addressPostcode: String?,
    @Json(name ="address_suburb") val addressSuburb: String?,
    @Json(name ="address_state") val addressState: String?,
    @Json(name ="address_country") val addressCountry: String?,
    @Json(name ="company_name") val companyName: String?,
    val nickname: String?,
    @Json(name ="customer_address__id") val addressId: String?
) : Parcelable {
    /*Creates a request from an existing customer address*/
    constructor(address: RestCustomerAddress) : this(
            address.fullName, address.phone, address.address, address.address2,
            address.addressPostcode, address.addressSuburb, address.addressState,
            address.addressCountry, address.companyName, address.nickname, "${address.addressId}")
}
