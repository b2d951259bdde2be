/*
 * Closed set of one-off actions for the product detail screen; a when expression over it must
 * cover every subtype, either a data class with a payload or an object without one.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.products.productdetail.price.PriceViewState

sealed class ProductDetailEvent {
    data class PriceDeliveryStatusChanged(val priceViewState: PriceViewState) :
        ProductDetailEvent()

    data class ShowInformationDialog(val message: String) : ProductDetailEvent()
    data class NavigateToSellerTNC(val url: String) : ProductDetailEvent()
    object ShowLocationDialog : ProductDetailEvent()
    object NavigateToJoinKF : ProductDetailEvent()
    object ShowShippingDetails : ProductDetailEvent()
}
