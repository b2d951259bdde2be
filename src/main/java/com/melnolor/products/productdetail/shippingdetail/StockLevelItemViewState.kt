/*
 * Row model for one delivery zone: its name, raw status text and a colour resource. from builds it
 * from a RestDeliveryZone by matching keywords in the lowercased status.
 */
package com.melnolor.products.productdetail.shippingdetail

import androidx.annotation.ColorRes
import com.melnolor.R
import com.norvotec.refactormodel.RestDeliveryZone

data class StockLevelItemViewState(
    val name: String,
    val status: String?,
    @ColorRes val statusTextColor: Int
) {
    companion object {
        /** The colour follows the status text: out of stock red, low stock amber, none grey, else green. */
        @JvmStatic
        fun from(zone: RestDeliveryZone): StockLevelItemViewState {
            // Lowercased so matching ignores case, e.g. "Low Stock" becomes "low stock" and maps
            // to color_notification. The out/unavailable check runs first, so "limited,
            // unavailable" is red.
            val status = zone.status?.lowercase()
            val color = when {
                status == null -> R.color.color_font_disabled
                "out" in status || "unavailable" in status -> R.color.color_error_material_3
                "low" in status || "limited" in status -> R.color.color_notification
                else -> R.color.color_success
            }
            // Keeps the status in its original case for display; only the colour check used the
            // lowercased copy.
            return StockLevelItemViewState(zone.name, zone.status, color)
        }
    }
}
