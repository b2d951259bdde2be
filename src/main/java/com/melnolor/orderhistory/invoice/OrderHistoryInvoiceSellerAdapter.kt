/*
 * Shows order history items as seller invoice link rows whose only behaviour is a click that hands
 * the row's item to the callback given to the adapter. The callback is passed to each ViewHolder
 * when it is created. ListAdapter compares each submitted list with the previous one through
 * diffCallback to decide which rows to add, move or rebind.
 */
package com.melnolor.orderhistory.invoice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemSellerInvoiceLinkBinding
import com.norvotec.refactormodel.RefactorOrderHistoryItem

class OrderHistoryInvoiceSellerAdapter(
  private val itemClickedCallback: (RefactorOrderHistoryItem) -> Unit,
) : ListAdapter<RefactorOrderHistoryItem, OrderHistoryInvoiceSellerAdapter.ViewHolder>(diffCallback) {

  class ViewHolder(
    private val binding: ItemSellerInvoiceLinkBinding,
    private val itemClickedCallback: (RefactorOrderHistoryItem) -> Unit,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RefactorOrderHistoryItem) {
      // The listener is replaced on every bind, so a recycled holder reports the item it now shows
      // rather than an earlier one.
      binding.root.setOnClickListener {
        itemClickedCallback(item)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ItemSellerInvoiceLinkBinding
        .inflate(LayoutInflater.from(parent.context), parent, false)
        .let { ViewHolder(it, itemClickedCallback) }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val getItem = getItem(position)
    holder.bind(getItem)
  }

  companion object {
    private val diffCallback = object : DiffUtil.ItemCallback<RefactorOrderHistoryItem>() {
      override fun areItemsTheSame(
        oldItem: RefactorOrderHistoryItem,
        newItem: RefactorOrderHistoryItem,
      ): Boolean {
        // Equal ids mark the same row, so DiffUtil moves or rebinds it instead of removing and
        // inserting it.
        return oldItem.id == newItem.id
      }

      override fun areContentsTheSame(
        oldItem: RefactorOrderHistoryItem,
        newItem: RefactorOrderHistoryItem,
      ): Boolean {
        return oldItem == newItem
      }
    }
  }
}
