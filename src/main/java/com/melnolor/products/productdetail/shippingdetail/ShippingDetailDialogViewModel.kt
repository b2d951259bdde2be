/*
 * Maps optional delivery zones to stock level row states, giving an empty list when the zones are
 * null.
 */
package com.melnolor.products.productdetail.shippingdetail

import androidx.lifecycle.ViewModel
import com.norvotec.refactormodel.RestDeliveryZone

class ShippingDetailDialogViewModel(deliveryZones: List<RestDeliveryZone>?) : ViewModel() {
    val stockLevelItemViewStates = deliveryZones
        ?.map { StockLevelItemViewState.from(it) } ?: emptyList()
}
