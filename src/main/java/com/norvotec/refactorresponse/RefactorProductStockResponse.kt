/*
 * Carries stock and delivery details for a product, with a default for every property and a lazily
 * formatted dispatch date.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorFuzzyHandling
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class RefactorProductStockResponse(
    @Json(name = "delivery_status")
    val deliveryStatus: StockDeliveryStatus = StockDeliveryStatus.Unknown,

    @NullToFalseBoolean
    @Json(name = "fast_dispatch")
    val fastDispatch: Boolean = false,

    @NullToFalseBoolean
    @Json(name = "free_shipping_from_carrier")
    val fastShippingFromCarrier: Boolean = false,

    @Json(name = "shipping_date")
    val dispatchDate: Date? = null,

    @Json(name = "fuzzy_handling")
    val fuzzyHandling: RefactorFuzzyHandling? = null,

    val destination: RefactorProductStockDestination? = null,
) {

    /**
     * Formats dispatchDate once, on first read, as a two-digit day and an English short month
     * name; a null date gives null. Because it is declared outside the constructor, it is left out
     * of equals and hashCode.
     */
    val lazyDelivery: Lazy<String?> = lazy {
        dispatchDate?.let { SimpleDateFormat("dd MMM", Locale.ENGLISH).format(it) }
    }

    val delivery: String? by lazyDelivery
}
