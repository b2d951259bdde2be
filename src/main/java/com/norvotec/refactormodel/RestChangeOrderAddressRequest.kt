package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Carries an address id and the current address for an order address change; both are required.
 */
@JsonClass(generateAdapter = true)
data class RestChangeOrderAddressRequest(
  @Json(name = "address_id") val addressId: Int,
  @Json(name = "current_address") val currentAddressRest: RestLowercaseSapDetailAddress
)
