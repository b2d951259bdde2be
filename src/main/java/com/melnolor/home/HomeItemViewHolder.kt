package com.melnolor.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.R
import com.melnolor.databinding.HomeListItemLayoutBinding
import com.norvotec.api.StoreConfig

// View holder for a home product card, bound through its view binding; deals binds its views
class HomeItemViewHolder(parent: ViewGroup, val store: StoreConfig) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.home_list_item_layout, parent, false)
    ) {
    val binding: HomeListItemLayoutBinding = HomeListItemLayoutBinding.bind(itemView)
}
