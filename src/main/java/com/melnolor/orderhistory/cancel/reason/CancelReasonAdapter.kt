/*
 * Shows the cancellation reasons as rows and turns a tap into a navigation event.
 * onCreateViewHolder inflates a row and wraps it in a RowBinding and a view holder that keeps the
 * shared CancelReasonViewModel. onBindViewHolder sets the reason's title and, on click, sends
 * GoToConfirmScreen with the view model's order and method plus that reason, which the fragment
 * observes.
 */
package com.melnolor.orderhistory.cancel.reason

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melnolor.R
import com.melnolor.orderhistory.RowBinding
import com.melnolor.deals.DealsDiffCallback
import com.melnolor.orderhistory.cancel.OrderCancellationReason
import com.melnolor.utils.ViewUtils

class CancelReasonAdapter(
    private val viewModel: CancelReasonViewModel
): ListAdapter<OrderCancellationReason, CancelReasonViewHolder>(
    @Suppress("UNCHECKED_CAST")
    (DealsDiffCallback(1) as DiffUtil.ItemCallback<OrderCancellationReason>)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancelReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_order_reason, parent, false)
        // Look up the required views; missingId is reported if one of them is absent
        var missingId = R.id.divider
        // The divider is only checked for presence and is not kept. Each missingId update comes
        // before its lookup, so if the divider exists but title_tv does not, the exception names
        // title_tv.
        if (ViewUtils.findChildViewById<View>(view, R.id.divider) != null) {
            missingId = R.id.title_tv
            val title = ViewUtils.findChildViewById<TextView>(view, R.id.title_tv)
            if (title != null) {
                val binding = RowBinding(13, view as ConstraintLayout, title)
                return CancelReasonViewHolder(binding, viewModel)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder:CancelReasonViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.run {
            (c as TextView).text = item.title
            (b as ConstraintLayout).setOnClickListener{
                // The listener captures the item bound at this position, so rebinding a reused row
                // replaces it with the new item's reason.
                holder.viewModel.sendEvent(
                    GoToConfirmScreen(holder.viewModel.order, holder.viewModel.method, item)
                )
            }
        }
    }

}
