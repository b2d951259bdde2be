package com.melnolor.deals;

import androidx.recyclerview.widget.z0_2;

public final class DealsAltItemViewHolder extends z0_2 {

    public final binding.TextViewBinding item;

    /**
     * Same shape as DealsItemViewHolder: super gets the root view, and item keeps the binding.
     */
    public DealsAltItemViewHolder(binding.TextViewBinding item) {
        super(item.root);
        this.item = item;
    }

}
