/*
 * Holds one invoice as received in JSON, mapping PascalCase server keys onto Kotlin properties.
 * Amounts are Doubles, dates stay unparsed strings, and the address and line items are nested.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Codegen builds this class's adapter. Only invoiceType, invoiceSubtitle and vendorABN may be null
 * or absent.
 */
@JsonClass(generateAdapter = true)
data class Invoice(
    @Json(name = "OrderId")
    val orderId: String,
    @Json(name = "Total")
    val total: Double,
    @Json(name = "TaxTotal")
    val taxTotal: Double,
    @Json(name = "VendorCompanyName")
    val vendorName: String,
    @Json(name = "OrderDate")
    val orderDate: String,
    @Json(name = "InvoiceDate")
    val invoiceDate: String,
    @Json(name = "InvoiceDocNumber")
    val invoiceNumber: String,
    @Json(name = "CustomerAddress")
    val address: InvoiceAddress,
    @Json(name = "InvoiceLines")
    val invoiceLines: List<InvoiceLine>,
    @Json(name = "Type")
    val invoiceType: String?,
    @Json(name = "InvoiceSubtitle")
    val invoiceSubtitle: String?,
    @Json(name = "VendorCompanyNumber")
    val vendorABN: String?
)
