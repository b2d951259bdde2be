/*
 * Describes a collection point's address, opening hours and distance as read from JSON, and
 * flattens it into an ordered map of string request parameters, optionally adding the customer's
 * phone and name.
 */
package com.norvotec.model.address

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.refactormodel.RefactorCustomer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionPoint(
    val address: String?,
    @NullToEmptyString @Json(name = "address2") val addressLine2: String?,
    @Json(name = "address_postcode") val postcode: String?,
    @Json(name = "address_suburb") val suburb: String?,
    @Json(name = "address_state") val state: String?,
    @Json(name = "address_country") val country: String?,
    @Json(name = "opening_hours") val openingHours: List<String>?,
    val distance: Float?
) {
    /**
     * Every address key is always present, with null turned into an empty string; opening hours
     * drop blank entries and join the rest with ", ", so ["9-5", " ", "10-2"] becomes "9-5, 10-2".
     */
    fun toRequestParams(customer: RefactorCustomer?) = linkedMapOf(
        "address" to (address ?: ""),
        "address2" to (addressLine2 ?: ""),
        "address_country" to (country ?: ""),
        "address_state" to (state ?: ""),
        "address_postcode" to (postcode ?: ""),
        "address_suburb" to (suburb ?: ""),
        "opening_hours" to (openingHours?.filter { it.isNotBlank() }?.joinToString { it }
            ?: "")
    ).apply {
        // phone and full_name go after the address keys and only when non-blank, so a null
        // customer yields exactly seven entries.
        customer?.phone?.let {
            if (it.isNotBlank()) this["phone"] = it
        }
        customer?.fullName?.let {
            if (it.isNotBlank()) this["full_name"] = it
        }
    }
}
