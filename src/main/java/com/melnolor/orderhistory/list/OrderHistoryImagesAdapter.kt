/*
 * Displays each order history item's preview image in a RecyclerView, diffing submitted lists
 * first by item id and then by full equality. The adapter hands the same view model and list-item
 * state to every holder it creates. Tapping any image therefore reports a details click for that
 * whole state, not for the single item tapped.
 */
package com.melnolor.orderhistory.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.common.utils.BindingAdapters
import com.melnolor.databinding.ItemProductImageBinding
import com.norvotec.refactormodel.RefactorOrderHistoryItem

class OrderHistoryImagesAdapter(
    private val viewModel: OrderHistoryListViewModel,
    private val state: OrderHistoryListItemViewState
) : ListAdapter<RefactorOrderHistoryItem, OrderHistoryImagesAdapter.ViewHolder>(object :
    DiffUtil.ItemCallback<RefactorOrderHistoryItem>() {
    /**
     * Rows with the same id count as the same row, so DiffUtil updates that row in place instead
     * of removing it and inserting a new one.
     */
    override fun areItemsTheSame(oldItem: RefactorOrderHistoryItem, newItem: RefactorOrderHistoryItem) =
        oldItem.id == newItem.id

    /**
     * Relies on the item's equals; when it reports a difference for a matching id, the row is
     * bound again.
     */
    override fun areContentsTheSame(oldItem: RefactorOrderHistoryItem, newItem: RefactorOrderHistoryItem) =
        oldItem == newItem
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the holder's view itself.
        val binding = ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(
            binding,
            viewModel,
            state
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder(
        private val binding: ItemProductImageBinding,
        private val viewModel: OrderHistoryListViewModel,
        private val state: OrderHistoryListItemViewState
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RefactorOrderHistoryItem) {
            // The listener is set again on each bind because holders are recycled, and it passes
            // the adapter-wide state rather than the bound item.
            binding.image.setOnClickListener { viewModel.showDetailsClicked(state) }
            BindingAdapters.bindImageUrl(binding.image, item.previewImage)
        }
    }
}
