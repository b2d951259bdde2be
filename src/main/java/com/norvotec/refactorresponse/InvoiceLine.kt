/*
 * Holds one invoice line read from JSON, where only SKU and SerialNumber may be null.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceLine(
  @Json(name = "SKU") val sku: String?,
  @Json(name = "ItemName") val name: String,
  @Json(name = "SerialNumber") val serialNumber: String?,
  @Json(name = "Tax") val tax: Double,
  @Json(name = "Quantity") val quantity: Int,
  @Json(name = "UnitPrice") val unitPrice: Double) {

  /**
   * Recomputed on each access and excludes tax, e.g. quantity 2 at 4.5 gives 9.0.
   */
  val lineTotal: Double
      get() = unitPrice * quantity
}
