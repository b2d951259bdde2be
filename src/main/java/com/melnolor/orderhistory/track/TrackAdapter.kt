/*
 * Binds shipment checkpoints into rows that together draw a vertical timeline. Each row gets its
 * position and the last index, and from these it shows or hides three connector lines. The first
 * row also gets a distinct icon.
 */
package com.melnolor.orderhistory.track

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norvotec.refactormodel.RefactorShipmentCheckpoint
import shipmentbinding.ItemShipmentEventBinding
import java.text.SimpleDateFormat
import java.util.Locale

class TrackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<RefactorShipmentCheckpoint> = emptyList()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShipmentEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TrackViewHolder
        // singleItem is the same as lastIndex being 0; it lets a lone row hide every line.
        holder.setItem(items[position], items.size == 1, position, items.size - 1)
    }

    private class TrackViewHolder(val binding: ItemShipmentEventBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setItem(shipment: RefactorShipmentCheckpoint, singleItem: Boolean, index: Int, lastIndex: Int) {
            binding.status.text = shipment.description
            binding.dateStatus.text = shipment.time
            binding.dateTime.text = shipment.timestamp?.let {
                // The timestamp must begin in this layout or parse throws ParseException; a null
                // timestamp leaves the text empty.
                val inputFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                // Gives a two-line label: day, short month and year, then 12-hour time with an
                // AM/PM marker.
                val outputFormatter = SimpleDateFormat("dd MMM yyyy\nhh:mm aa", Locale.US)
                outputFormatter.format(inputFormatter.parse(it))
            } ?: ""
            // With three rows, row 0 shows only the bottom line, row 1 shows bottom, top and full,
            // and row 2 shows only the full line.
            binding.lineBottom.visibility = if (singleItem || index == lastIndex) View.GONE else View.VISIBLE
            binding.lineTop.visibility = if (singleItem || index == 0 || index == lastIndex) View.GONE else View.VISIBLE
            binding.lineFull.visibility = if (singleItem || index == 0) View.GONE else View.VISIBLE
            binding.icon.setImageResource(if(index==0) R.drawable.ic_prod_selected else R.drawable.ic_prod_point)
        }
    }
}
