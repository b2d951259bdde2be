/*
 * Turns a click on an order line item into a navigation event sent through
 * holder.viewModel.sendEvent, using the order, status, SAP item and order item from the row state.
 * Actions whose data may be absent record an IllegalStateException and show a toast instead of
 * navigating.
 */
package com.melnolor.orderhistory.list

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import reporting.ErrorReporter

/**
 * Click handler for a row, chosen by action: 0 and 1 open product detail, 2 tracking, 3 the help
 * centre, 4 the user guide, and any other value the item invoice.
 */
internal class OrderHistoryItemClickAction(
    val holder: OrderHistoryItemViewHolder,
    val state: OrderLineItemViewState,
    val action: Int,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val order = state.order
        val sapOrder = state.orderStatus
        val sapItem = state.sapItem
        val orderItem = state.orderItem
        when (action) {
            0 -> {
                holder.viewModel.sendEvent(GoToProductDetail(orderItem.id))
            }
            1 -> {
                holder.viewModel.sendEvent(GoToProductDetail(orderItem.id))
            }
            2 -> {
                val courierType = sapItem?.carrierSlug
                val trackingCode = sapItem?.trackingNumber
                val orderPostcode = sapOrder?.shipTo?.addressPostcode
                // Navigation needs both the carrier slug and the tracking number; the postcode may
                // be null and is passed through as it is.
                if (courierType == null || trackingCode == null) {
                    val message = "Track Order is visible with null tracking data. $sapOrder $sapItem"
                    ErrorReporter.getInstance().recordException(IllegalStateException(message))
                    // Posting to the main looper's Handler runs the toast on the main thread after
                    // this click handler returns.
                    Handler(Looper.getMainLooper()).post { Toast.makeText(p1.context, "Tracking not available", Toast.LENGTH_LONG).show() }
                } else {
                    holder.viewModel.sendEvent(GoToTrackItem(courierType, trackingCode, orderPostcode))
                }
            }
            3 -> {
                // The help centre for this item: the code's router (MelnolorRouter) opens its entry.
                holder.viewModel.sendEvent(GoToNativeContactSupport(holder.viewModel.customer!!, order, orderItem))
            }
            4 -> {
                // Only the first user manual counts: a null or empty list, or a first entry
                // without a url, falls to the error branch.
                val url = orderItem.userManuals?.firstOrNull()?.url
                if (url == null) {
                    val message = "User Guide button is visible with no url: $orderItem"
                    ErrorReporter.getInstance().recordException(IllegalStateException(message))
                    Handler(Looper.getMainLooper()).post { Toast.makeText(p1.context, "User guide unavailable", Toast.LENGTH_LONG).show() }
                } else {
                    holder.viewModel.sendEvent(GoToUrl(url))
                }
            }
            else -> {
                // Like the support action, this throws when viewModel.customer is null.
                holder.viewModel.sendEvent(
                    GoToItemInvoice(
                        holder.viewModel.customer!!,
                        order,
                        orderItem,
                    )
                )
            }
        }
    }
}
