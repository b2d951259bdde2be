/*
 * Creates the item-tracking view model from three strings given by the caller, plus a string
 * loader and the order-history repository taken from the scope.
 */
package com.melnolor.app

import com.melnolor.orderhistory.OrderHistoryRepository
import com.melnolor.orderhistory.track.TrackItemViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrackItemViewModelDefinition : (Scope, ParametersHolder) -> TrackItemViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackItemViewModel {
        // All three parameters are strings, so a swapped order would not be caught by type; pass
        // order number, SKU, then shipment number.
        val (orderNo: String, sku: String, shipmentNo: String) = parameters
        // custId keeps its default value
        return TrackItemViewModel(
            orderNo = orderNo,
            sku = sku,
            shipmentNo = shipmentNo,
            stringLoader = scope.get(),
            repository = scope.get<OrderHistoryRepository>()
        )
    }
}
