/*
 * Row holder that pairs an address binding with an item-click callback.
 */
package com.melnolor.orderhistory.invoice

import androidx.recyclerview.widget.RecyclerView

import databinding.AddressBinding

class InvoiceItemViewHolder(
    val binding: AddressBinding,
    val itemClickedCallback: (Any?) -> Unit
) : RecyclerView.ViewHolder(binding.root)
