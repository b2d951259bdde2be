package com.melnolor.deals;

import androidx.recyclerview.widget.z0_2;

public final class DealsItemViewHolder extends z0_2 {

    public final binding.TextViewBinding item;

    /**
     * Hands the binding's root view to super and keeps the whole binding in item.
     */
    public DealsItemViewHolder(binding.TextViewBinding item) {
        super(item.root);
        this.item = item;
    }

}
