/*
 * RecyclerView holder that keeps the stock-level item binding and passes its root view to the base
 * class, so the row's views are reached through binding.
 */
package com.melnolor.products.productdetail.shippingdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolor.databinding.StockLevelItemLayoutBinding;

public final class ShippingDetailViewHolder extends RecyclerView.ViewHolder {
    public final StockLevelItemLayoutBinding binding;

    public ShippingDetailViewHolder(StockLevelItemLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
