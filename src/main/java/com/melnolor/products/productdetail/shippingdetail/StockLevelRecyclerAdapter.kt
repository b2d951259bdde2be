/*
 * Shows stock level rows in a RecyclerView. Lists passed to this ListAdapter are diffed with the
 * callback below, and only changed rows are rebound. Each holder inflates one row binding, and
 * onBindViewHolder passes the item at its position to that holder's bind.
 */
package com.melnolor.products.productdetail.shippingdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.StockLevelItemLayoutBinding

class StockLevelRecyclerAdapter :
    ListAdapter<StockLevelItemViewState, StockLevelRecyclerAdapter.StockLevelItemViewHolder>(
        object : DiffUtil.ItemCallback<StockLevelItemViewState>() {
            /**
             * The name is the row's identity, so a changed name counts as one row removed and
             * another inserted.
             */
            override fun areItemsTheSame(oldItem: StockLevelItemViewState, newItem: StockLevelItemViewState) =
                oldItem.name == newItem.name

            /**
             * Only status is compared, so a row with the same name and status keeps its current
             * binding.
             */
            override fun areContentsTheSame(oldItem: StockLevelItemViewState, newItem: StockLevelItemViewState) =
                oldItem.status == newItem.status
        }
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StockLevelItemViewHolder {
        val inflator = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        val binding = StockLevelItemLayoutBinding.inflate(inflator, parent, false)
        return StockLevelItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StockLevelItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class StockLevelItemViewHolder(val binding: StockLevelItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: StockLevelItemViewState) {
            binding.shippingDetailsItemLocationTextview.text = vm.name
            binding.shippingDetailsItemStockTextview.apply {
                text = vm.status
                // statusTextColor is a color resource id, resolved against the row's context.
                setTextColor(ContextCompat.getColor(binding.root.context, vm.statusTextColor))
            }
        }
    }
}
