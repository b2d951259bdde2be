package com.melnolor.products.reviews;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base ViewHolder for the reviews list.
 */
public abstract class ReviewViewHolder extends RecyclerView.ViewHolder {

    /**
     * RecyclerView.ViewHolder rejects a null itemView with IllegalArgumentException.
     */
    public ReviewViewHolder(View itemView) {
        super(itemView);
    }
}
