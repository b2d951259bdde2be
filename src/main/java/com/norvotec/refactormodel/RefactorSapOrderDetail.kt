package com.norvotec.refactormodel

import android.os.Parcelable
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * orderId, customerName, orderDateApiString, orderTotal and deliveryAddress have no default, so
 * parsing fails when any of them is absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorSapOrderDetail(
    @Json(name = "OrderId") val orderId: String,
    @Json(name = "CustomerName") val customerName: String,
    @Json(name = "ShipTo") val shipTo: RefactorSapDetailAddress? = null,
    @Json(name = "OrderDate") val orderDateApiString: String,
    @Json(name = "OrderTotal") val orderTotal: Double,
    @Json(name = "PendingOrderUpdates") val pendingOrderUpdates: List<String>? = null,
    @Json(name = "Operations") val operations: List<String>? = null,
    @NullToFalseBoolean @Json(name = "HasInvoice") val hasInvoice: Boolean = false,
    @Json(name = "OrderLines") val orderLines: List<RefactorSapOrderItem>? = null,
    @NullToFalseBoolean @Json(name = "show_change_address") val showChangeAddress: Boolean = false,
    @Json(name = "DeliveryAddress") val deliveryAddress: String,
    @Json(name = "DeliveryName") val deliveryName: String? = null

) : Parcelable {

    /**
     * This returns false when orderLines is null, when no line matches, or when the matched status
     * is null. Only the first matching line counts, and the status strings are compared
     * case-insensitively.
     */
    fun isItemCancellable(orderItem: RefactorOrderHistoryItem): Boolean {
        // If the item is DISPATCHED or DELIVERED then you can't cancel it
        val status =
            orderLines?.firstOrNull { it.matches(orderItem) }?.status?.lowercase()
        return status != null && status != "dispatched" && status != "delivered"
    }

    /** True when the first line matching the item is dispatched or delivered (any case). */
    fun isDispatched(orderItem: RefactorOrderHistoryItem): Boolean {
        val status = orderLines?.firstOrNull { it.matches(orderItem) }?.status?.lowercase()
        return status == "dispatched" || status == "delivered"
    }

    fun isUndispatched(orderItem: RefactorOrderHistoryItem): Boolean = !isDispatched(orderItem)

    /** True when some line is neither dispatched nor delivered, so its invoice is not out yet. */
    val hasUndispatchedInvoices: Boolean
        get() = orderLines?.any { it.status?.lowercase() != "dispatched" && it.status?.lowercase() != "delivered" } == true

    /** True when a credit or refund cancellation was made on the order. */
    fun isOrderCancelled(): Boolean = operations?.any { it in CANCELLATION_TYPES } == true

    companion object {
        val CANCELLATION_TYPES = listOf("cancellation-credit", "cancellation-refund")
    }
}
