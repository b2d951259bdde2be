/*
 * Wraps the MelnolorApi order endpoints as suspend calls for order history, order details,
 * cancellation, invoices, shipment tracking and address changes. Each call passes its arguments
 * straight through or builds a request body first. It also owns a shared event stream that tells
 * subscribers to refresh an order. Callers emit into that stream through updateOrderStatus and
 * listen on events. No state is kept between calls apart from that flow.
 */
package com.melnolor.orderhistory

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.api.MelnolorApi
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorSapDetailAddress
import com.norvotec.refactormodel.RefactorSapOrderDetail
import com.norvotec.refactormodel.RefactorShipmentTrackingResponse
import com.norvotec.refactormodel.RestCancelOrderRequest
import com.norvotec.refactormodel.RestChangeOrderAddressRequest
import com.norvotec.refactormodel.RestLowercaseSapDetailAddress
import com.norvotec.refactorresponse.OrderInvoicesResponse
import com.norvotec.refactorresponse.RefactorCommonResponse
import com.norvotec.refactorresponse.RefactorOrderHistoryResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.HttpException

class OrderHistoryRepository(val api: MelnolorApi) {

    /**
     * With replay 0, late subscribers see no past orders, and with no subscribers an emitted order
     * is simply lost. The single extra slot with DROP_OLDEST means an emit never waits: if A is
     * still buffered for a slow collector when B arrives, A is dropped and B is kept.
     */
    private val mutableEvents = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Read-only view, so only this class can emit.
     */
    val events: SharedFlow<Any> = mutableEvents

    /** Tells collectors of [events] that [order] changed, so they refresh its status. */
    fun updateOrderStatus(order: RefactorOrderHistory) {
        // The Boolean result is ignored; with DROP_OLDEST this emit does not fail for lack of
        // buffer space.
        mutableEvents.tryEmit(order)
    }

    /**
     * Every call below wraps any failure through ApiExceptionMapper with includeBody = false, so
     * callers only ever see its mapped exception.
     */
    suspend fun fetchOrderHistoryByPage(page: Int): RefactorOrderHistoryResponse = try {
        api.getOrders(page)
    } catch (throwable: Throwable) {
        throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
    }

    suspend fun fetchOrderHistoryByUrl(nextPageUrl: String): RefactorOrderHistoryResponse = try {
        api.getOrderHistoryNextPage(nextPageUrl)
    } catch (throwable: Throwable) {
        throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
    }

    suspend fun fetchOrderHistoryItem(orderId: String): RefactorOrderHistory = try {
        api.getOrder(orderId)
    } catch (throwable: Throwable) {
        throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
    }

    suspend fun cancelOrder(
        orderId: String,
        cancellationReason: String,
        cancelled_for_method: String
    ) {
        try {
            // cancellationReason goes into reason and cancelled_for_method into refundMethod.
            val restCancelOrderRequest = RestCancelOrderRequest(
                    reason = cancellationReason,
                    refundMethod = cancelled_for_method
            )
            api.cancelOrder(orderCode = orderId, requestBodyRest = restCancelOrderRequest)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
        }
    }

    suspend fun fetchOrderInvoices(orderId: String): OrderInvoicesResponse = try {
        api.getOrderInvoices(orderId)
    } catch (throwable: Throwable) {
        throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
    }

    suspend fun trackShipment(tpl: String, arrivalDate: String, consignNumber: String): RefactorShipmentTrackingResponse = try {
        api.getShipmentStatus(tpl, arrivalDate, consignNumber)
    } catch (throwable: Throwable) {
        throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
    }

    suspend fun updateOrderAddress(orderId: String, itemNumber:Int, sapDetailAddress: RefactorSapDetailAddress): RefactorCommonResponse {
        try {
            // itemNumber is sent as addressId, and the address is converted into its lowercase
            // REST form.
            val changeOrderAddressRequest = RestChangeOrderAddressRequest(
                addressId = itemNumber,
                currentAddressRest = RestLowercaseSapDetailAddress(sapDetailAddress)
            )
            return api.changeOrderAddress(orderCode = orderId, requestBodyRest = changeOrderAddressRequest)
        } catch (throwable: Throwable) {
            throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
        }
    }

    suspend fun fetchOrderDetails(orderId: String): RefactorSapOrderDetail? {
        try {
            try {
                return api.getOrderStatus(orderCode = orderId)
            } catch (e: HttpException) {
                // A 502 response is treated as "no details" and yields null without reaching the
                // mapper. Any other HTTP code is rethrown and then mapped by the outer catch.
                if (e.code() == 502) {
                    return null
                } else throw e
            }
        } catch (throwable: Throwable) {
            // Catches both the rethrown HttpException and every other failure from the call.
            throw ApiExceptionMapper.toApiException(throwable, includeBody = false)
        }
    }


}
