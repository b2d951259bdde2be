/*
 * Holds one order line, with an optional RefactorOrderWarranty, for JSON through Moshi. Every
 * property has a default, so any key may be absent. quantity, price and discount carry NullToZero
 * qualifiers, and three properties map to snake_case keys through @Json.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderLineItemWithBundle (
    val id: Int? = null,
    val sku: String? = null,
    @NullToZeroInt
    val quantity: Int = 0,
    val description: String? = null,
    @NullToZeroDouble
    val price: Double = 0.0,
    @NullToZeroDouble
    val discount: Double = 0.0,
    @Json(name = "discount_description")
    val discountDescription: String? = null,
    val warranty: RefactorOrderWarranty? = null,
    val brand: String? = null,
    val category: String? = null,
    @Json(name = "supplier_name")
    val supplierName: String? = null,
    @Json(name = "supplier_slug")
    val supplierSlug: String? = null,
)
