/*
 * An invoice listing with the store's logo URL and an invoices-excluded flag; all three properties
 * are required constructor parameters.
 */
package com.norvotec.refactorresponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInvoicesResponse(
        @Json(name = "store_logo_url") val storeLogoUrl: String,
        @Json(name = "invoices_excluded") val invoicesExcluded: Boolean,
        val invoices: List<Invoice>
)
