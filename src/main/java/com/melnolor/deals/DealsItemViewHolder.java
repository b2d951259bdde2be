/*
 * Recycler view holder for an ItemDealsHeaderBinding. It passes the binding's root view to the
 * base holder and keeps the binding for later view access.
 */
package com.melnolor.deals;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolor.databinding.ItemDealsHeaderBinding;

public final class DealsItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemDealsHeaderBinding item;

    public DealsItemViewHolder(ItemDealsHeaderBinding item) {
        super(item.getRoot());
        this.item = item;
    }

}
