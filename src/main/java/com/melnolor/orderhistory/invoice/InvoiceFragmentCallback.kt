/*
 * Implements a zero-argument function object for the invoice fragment, so one class can back
 * several callback sites, and the integer given at construction picks what each invoke does. The
 * first branch returns the view model's inputs read from the fragment arguments, while the others
 * act on navigation or the view model and return Unit.
 */
package com.melnolor.orderhistory.invoice

import com.google.android.gms.internal.measurement.M_2
import com.melnolor.list.product.newVarargsList
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

import utils.getParcelableCompat

/**
 * Fragment callbacks selected by [type]: 0 builds the view model parameters from the
 * fragment arguments, 1 navigates back, anything else requests printing of the invoice.
 */
class InvoiceFragmentCallback(
    private val viewHolder: OrderHistoryInvoiceFragment,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Each extra is read through requireArguments, so the fragment must already have
            // arguments set.
            0 -> newVarargsList(
                getParcelableCompat(viewHolder.requireArguments(), "_EXTRA_CUSTOMER", RefactorCustomer::class.java),
                getParcelableCompat(
                    viewHolder.requireArguments(),
                    "_EXTRA_ORDER_HISTORY",
                    RefactorOrderHistory::class.java
                ),
                getParcelableCompat(
                    viewHolder.requireArguments(),
                    "_EXTRA_ORDER_HISTORY_ITEM",
                    RefactorOrderHistoryItem::class.java
                ),
            )
            1 -> {
                M_2.x(viewHolder).popBackStack()
                Unit
            }
            else -> {
                val viewModel = viewHolder.viewModel
                // Only the order code travels with the event, and the observer uses it to name the
                // print job.
                viewModel.sendEvent(PrintInvoice(viewModel.orderHistory.orderCode))
                Unit
            }
        }
    }
}
