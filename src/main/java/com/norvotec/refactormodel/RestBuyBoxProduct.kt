/*
 * Declares the buy-box product record that the Moshi adapter in this package reads and writes,
 * mapping each snake_case JSON key onto a camelCase property through its @Json name.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestBuyBoxProduct(
    @Json(name = "cart_limit") val cartLimit: Int? = null,
    @Json(name = "delivery_status") val deliveryStatus: String? = null,
    @Json(name = "delivery_zone_availability") val deliveryZones: List<RestDeliveryZone>? = null,
    @Json(name = "fast_dispatch") val fastDispatch: Boolean = false,
    @Json(name = "free_shipping") val freeShipping: Boolean = false,
    @Json(name = "fuzzy_handling") val fuzzyHandling: RefactorFuzzyHandling? = null,
    val id: Int? = null,
    @Json(name = "is_marketplace") val isMarketplace: Boolean = false,
    @Json(name = "is_physical") val isPhysical: Boolean = false,
    @Json(name = "is_sold_out") val isSoldOut: Boolean? = null,
    @Json(name = "melnolor_club_eligible") val melnolorClubEligible: Boolean? = null,
    @Json(name = "melnolor_first_price") val melnolorFirstPrice: Double? = null,
    val price: Double? = null,
    val priceType: String? = null,
    @Json(name = "quickbuy_url") val quickBuyUrl: String? = null,
    @Json(name = "shipping_date") val shippingDate: String? = null,
    @Json(name = "supplier_disclaimer") val supplierDisclaimer: String? = null,
    @Json(name = "supplier_name") val supplierName: String? = null,
    @Json(name = "supplier_slug") val supplierSlug: String? = null,
)
