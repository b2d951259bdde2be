package com.melnolor.products.productdetail.shippingdetail;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnolor.databinding.StockLevelItemLayoutBinding;

public final class ShippingDetailViewHolder extends RecyclerView.ViewHolder {
    public final StockLevelItemLayoutBinding binding;

    public ShippingDetailViewHolder(StockLevelItemLayoutBinding binding) {
        // Throws ClassCastException unless the root of the binding is a LinearLayout.
        super((LinearLayout) binding.getRoot());
        this.binding = binding;
    }
}
