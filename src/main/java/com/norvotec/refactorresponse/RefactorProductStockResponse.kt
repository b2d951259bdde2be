package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.refactormodel.RefactorFuzzyHandling
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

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
     * The delivery is built once, on first access, from the constructor values. Because it is
     * declared in the body, it is excluded from equals, hashCode and copy.
     */
    private val lazyDelivery: Lazy<StockDelivery?> = lazy {
        when (deliveryStatus) {
            StockDeliveryStatus.ShipToStore -> ShipToStoreDelivery(dispatchDate)
            // Out reuses the ship-to-store shape, with dueDate set.
            StockDeliveryStatus.Out -> {
                ShipToStoreDelivery(dispatchDate, dueDate = true)
            }
            StockDeliveryStatus.Available -> AvailableDelivery(
                fastShippingFromCarrier = fastShippingFromCarrier,
                destination = destination,
                dispatchDate = dispatchDate,
            )
            StockDeliveryStatus.Unavailable -> UnavailableDelivery(
                fuzzyHandling = fuzzyHandling,
            )
            // FreightOnly gives no delivery, so callers must handle null.
            StockDeliveryStatus.FreightOnly -> null
            StockDeliveryStatus.Unknown -> UnknownDelivery
        }
    }

    /**
     * Uses Kotlin's default synchronized lazy, so concurrent first reads build only one instance.
     */
    val delivery: StockDelivery? by lazyDelivery
}
