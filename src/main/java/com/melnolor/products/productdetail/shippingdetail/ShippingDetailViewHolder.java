package com.melnolor.products.productdetail.shippingdetail;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.payments.RatingBarBinding;

public final class ShippingDetailViewHolder extends RecyclerView.ViewHolder {
    public final RatingBarBinding binding;

    public ShippingDetailViewHolder(RatingBarBinding binding) {
        // Throws ClassCastException unless the root of the binding is a LinearLayout.
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
