/*
 * Declares the closed set of events for the order history list, each subtype carrying just the
 * values its message or destination needs. Being sealed, an exhaustive when over these events
 * fails to compile until a new subtype gets a branch.
 */
package com.melnolor.orderhistory.list

import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorSapOrderDetail

sealed class OrderHistoryListEvent {
    data class ApiError(val errorMessage: String) : OrderHistoryListEvent()
    data class ShowErrorMessage(val message: String) : OrderHistoryListEvent()
    data class ShowMessage(val message: String) : OrderHistoryListEvent()
    /**
     * An object with no payload, so there is one instance and it is matched by identity rather
     * than by fields.
     */
    object GoBack : OrderHistoryListEvent()
    data class GoToUrl(val url: String) : OrderHistoryListEvent()
    data class GoToItemInvoice(val customer: RefactorCustomer, val order: RefactorOrderHistory, val item: RefactorOrderHistoryItem) : OrderHistoryListEvent()
    data class GoToOrderInvoice(val customer: RefactorCustomer, val orderHistory: RefactorOrderHistory) : OrderHistoryListEvent()
    data class GoToChangeAddress(
        val customer: RefactorCustomer,
        val order: RefactorOrderHistory,
        val orderStatus: RefactorSapOrderDetail
    ) : OrderHistoryListEvent()

    /**
     * postcode is nullable, so whoever handles this event must cope with having only the carrier
     * slug and tracking number.
     */
    data class GoToTrackItem(
        val carrierSlug: String,
        val trackingNumber: String,
        val postcode: String?
    ) : OrderHistoryListEvent()

    data class GoToNativeContactSupport(
        val customer: RefactorCustomer,
        val order: RefactorOrderHistory,
        val item: RefactorOrderHistoryItem
    ) : OrderHistoryListEvent()

    /**
     * Unlike the other identifiers here, productId may be null, so handlers need a path for a
     * missing product.
     */
    data class GoToProductDetail(val productId: String?) : OrderHistoryListEvent()

    data class GoToCancelOrder(val order: RefactorOrderHistory) : OrderHistoryListEvent()

    data class GoToReview(
        val productId: String,
        val rating: Float,
        val orderCode: String,
        val productTitle: String,
        val productImage: String,
        val purchaseDate: String
    ) : OrderHistoryListEvent()

    data class GoToContactSupportWebView(val orderCode: String, val sku: String) : OrderHistoryListEvent()
}
