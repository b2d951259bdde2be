package com.norvotec.refactormodel

import android.os.Parcelable
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One line of a SAP order. ProductCode, ProductName, Quantity and UnitPrice are required.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorSapOrderItem(
    @Json(name = "ProductCode") val productCode: String,
    @Json(name = "ProductName") val productName: String,
    @Json(name = "Quantity") val quantity: Double,
    @Json(name = "UnitPrice") val unitPrice: Double,
    @Json(name = "Status") val status: String? = null,
    @Json(name = "ExpectedDispatchDate") val expectedDispatchDate: String? = null,
    @Json(name = "DispatchDate") val dispatchDate: String? = null,
    @Json(name = "DeliverDate") val deliverDate: String? = null,
    @Json(name = "TrackingNumber") val trackingNumber: String? = null,
    @Json(name = "Carrier") val carrier: String? = null,
    @Json(name = "CarrierSlug") val carrierSlug: String? = null,
    @NullToFalseBoolean @Json(name = "InventoryItem") val inventoryItem: Boolean = false,
    @NullToFalseBoolean @Json(name = "IsCreditRequested") val isCreditRequested: Boolean = false,
) : Parcelable {

    // A SAP line belongs to an order item when its product code is that item's SKU.
    fun matches(orderItem: RefactorOrderHistoryItem): Boolean = productCode == orderItem.sku

    companion object {
        // The format of the SAP dates above.
        val dateFormat = lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US) }
    }
}
