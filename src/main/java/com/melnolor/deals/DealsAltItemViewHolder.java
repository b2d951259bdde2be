/*
 * Recycler view holder for an ItemDealsHighlightBinding. It hands the binding's root view to the
 * base holder and keeps the binding so that bind code can reach its views.
 */
package com.melnolor.deals;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolor.databinding.ItemDealsHighlightBinding;

public final class DealsAltItemViewHolder extends RecyclerView.ViewHolder {

    public final ItemDealsHighlightBinding item;

    public DealsAltItemViewHolder(ItemDealsHighlightBinding item) {
        super(item.getRoot());
        this.item = item;
    }

}
