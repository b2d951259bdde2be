/*
 * A RecyclerView holder whose item view is binding.b cast to ImageView; construction throws if
 * that cast fails.
 */
package com.melnolor.orderhistory.list

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.orderhistory.RowBinding

class ThumbnailViewHolder(
    val binding: RowBinding,
    val viewModel: OrderHistoryListViewModel,
    val state: OrderHistoryListItemViewState,
) : RecyclerView.ViewHolder(binding.b as ImageView)
