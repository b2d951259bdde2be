/*
 * Holds one order line, where every property has a default so that any key may be absent from
 * JSON. The NullToZero and NullToFalse qualifiers keep the numeric and boolean fields that use
 * them non-null. totalPrice derives the line total from quantity and price.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * JsonClass makes Moshi use a dedicated adapter for this class. totalPrice sits outside the
 * primary constructor, so it is left out of equals, hashCode, copy and toString and is recomputed
 * on each read; for example, quantity 3 at price 2.5 gives 7.5.
 */
@JsonClass(generateAdapter = true)
data class OrderItem(
  val sku: String? = null,
  @Json(name = "in_stock_date") val inStockDate: Date? = null,
  @Json(name = "product") val productId: Int? = null,
  val handling: Int? = null,
  val group: Int? = null,
  val description: String? = null,
  @NullToZeroInt val quantity: Int = 0,
  @NullToZeroInt @Json(name = "additional_carton_rate") val additionalCartonRate: Int = 0,
  @NullToZeroDouble val tax: Double = 0.00,
  @Json(name = "shipping_mode") val shippingMode: String? = null,
  @NullToZeroDouble val price: Double = 0.00,
  @Json(name = "tax_rate") val taxRate: Int? = null,
  val mode: String? = null,
  val category: String? = null,
  @NullToFalseBoolean @Json(name = "is_upsell") val isUpsell: Boolean = false,
  val brand: String? = null,
  val supplierName: String? = null,
  val image: String? = null,
  @Json(name = "price_discount") val priceDiscount: Double? = null,
) {
  /** The line's price: quantity times unit price. */
  val totalPrice: Double get() = quantity * price
}
