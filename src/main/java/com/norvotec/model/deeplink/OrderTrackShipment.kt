/*
 * Deep-link destination for shipment tracking with courier, tracking number and postal code as
 * required strings; postcode is read from the key tracking_postal_code.
 */
package com.norvotec.model.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTrackShipment(
    val courier: String,
    @Json(name = "tracking_number") val trackingNumber: String,
    @Json(name = "tracking_postal_code") val postcode: String,
) : DeepLinkDestination
