/*
 * Routes a click on an order history row to the list view model, with actionType choosing the
 * result: 0 and 1 both send an invoice event, 2 asks to show details, 3 opens the change-address
 * flow, and any other value sends a cancel event. The holder supplies the view model and context,
 * and the state supplies the order.
 */
package com.melnolor.orderhistory.list

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import reporting.ErrorReporter

class OrderHistoryClickListener(
    val holder: OrderHistoryViewHolder,
    val state: OrderHistoryListItemViewState,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(actionType) {
            0 -> {
                // customer!! throws if the view model has no customer when the click arrives; this
                // holds in cases 1 and 3 as well.
                holder.viewModel.sendEvent(
                    GoToOrderInvoice(holder.viewModel.customer!!, state.order)
                )
            }
            1 -> {
                holder.viewModel.sendEvent(
                    GoToOrderInvoice(holder.viewModel.customer!!, state.order)
                )
            }
            2 -> {
                holder.viewModel.showDetailsClicked(state)
            }
            3 -> {
                val viewModel = holder.viewModel
                val order = state.order
                val sapStatus = state.sapStatus
                val detail = (sapStatus as? Loaded)?.orderStatus
                // Only a Loaded status carries the detail that the change-address screen
                // needs. Without it, the error is recorded and nothing is navigated to.
                if (detail == null) {
                    ErrorReporter.getInstance().recordException(
                        IllegalStateException("Change address button visible with no sap status: $sapStatus")
                    )
                    // The toast is posted through a handler on the main looper, so it is shown on
                    // the main thread.
                    Handler(Looper.getMainLooper()).post { Toast.makeText(holder.itemView.context, "Unable to change address", Toast.LENGTH_LONG).show() }
                } else {
                    viewModel.sendEvent(GoToChangeAddress(viewModel.customer!!, order, detail))
                }
            }
            /** CancelOrder **/
            else -> {
                holder.viewModel.sendEvent(GoToCancelOrder(state.order))
            }
        }
    }
}
