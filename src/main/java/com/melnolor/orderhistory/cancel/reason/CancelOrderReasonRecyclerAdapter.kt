/*
 * Lists cancellation reasons in a RecyclerView, showing each reason's title and passing a tapped
 * reason to the view model's reasonSelected. ListAdapter diffs each submitted list, matching rows
 * by value and redrawing a row when its old and new items are unequal.
 */
package com.melnolor.orderhistory.cancel.reason

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemCancelOrderReasonBinding
import com.melnolor.orderhistory.cancel.OrderCancellationReason

class CancelOrderReasonRecyclerAdapter(private val viewModel: OrderHistoryCancelReasonViewModel) :
    ListAdapter<OrderCancellationReason, CancelOrderReasonRecyclerAdapter.ViewHolder>(
        object : DiffUtil.ItemCallback<OrderCancellationReason>() {
            override fun areItemsTheSame(
                oldItem: OrderCancellationReason,
                newItem: OrderCancellationReason
            ): Boolean {
                // Identity rests on value alone, so a reason whose title changes but keeps its
                // value is updated in place instead of being removed and reinserted.
                return oldItem.value == newItem.value
            }

            override fun areContentsTheSame(
                oldItem: OrderCancellationReason,
                newItem: OrderCancellationReason
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        binding = ItemCancelOrderReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        viewModel = viewModel
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ItemCancelOrderReasonBinding,
        private val viewModel: OrderHistoryCancelReasonViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderCancellationReason) {
            // The listener is set again on every bind, so a recycled holder reports the item it
            // shows now, not one it showed earlier.
            binding.root.setOnClickListener {
                viewModel.reasonSelected(item)
            }
            binding.titleTv.text = item.title
        }
    }
}
