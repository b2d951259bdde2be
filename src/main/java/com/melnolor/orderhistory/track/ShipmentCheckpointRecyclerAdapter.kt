/*
 * Shows shipment checkpoints as a vertical timeline. submitList swaps in a whole new list and
 * redraws every row. onBindViewHolder tells each row whether it is the only, first or last entry.
 * The row uses those flags to hide connector segments and pick its icon.
 */
package com.melnolor.orderhistory.track

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.databinding.ItemShipmentCheckpointBinding
import com.norvotec.refactormodel.RefactorShipmentCheckpoint

class ShipmentCheckpointRecyclerAdapter : RecyclerView.Adapter<ShipmentCheckpointRecyclerAdapter.ViewHolder>() {
    private var items = listOf<RefactorShipmentCheckpoint>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = ItemShipmentCheckpointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With 3 items, position 0 is first, 2 is last and 1 is neither; with 1 item, position 0
        // is only, first and last at once.
        holder.bind(items[position], itemCount == 1, position == 0, position == itemCount - 1)
    }

    fun submitList(items: List<RefactorShipmentCheckpoint>) {
        this.items = items
        // No diffing is done, so every visible row is rebound after any change.
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ItemShipmentCheckpointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RefactorShipmentCheckpoint, isOnlyItem: Boolean, isFirstItem: Boolean, isLastItem: Boolean) {
            binding.tvMessage.text = item.message
            binding.tvLocation.text = item.location
            binding.tvDate.text = item.formattedDateString

            // First row of several shows only the top segment. Last row shows only the bottom.
            // Middle rows show all three. A lone row shows none.
            binding.vwCheckpointLineTop.isVisible = (isOnlyItem || isLastItem).not()
            binding.vwCheckpointLineMiddle.isVisible = (isOnlyItem || isFirstItem || isLastItem).not()
            binding.vwCheckpointLineBottom.isVisible = (isOnlyItem || isFirstItem).not()

            // Only position 0 gets the current-step icon; every later row gets the past-step icon.
            binding.ivShipmentTrackingIcon.setImageResource(
                if (isFirstItem)
                    R.drawable.ic_current_step
                else
                    R.drawable.ic_past_step
            )
        }
    }
}
