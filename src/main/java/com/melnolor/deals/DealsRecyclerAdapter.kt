/*
 * Shows a deals list that mixes header rows, highlight pill rows and product rows in one
 * RecyclerView, fed through ListAdapter so new lists are diffed on submit. getItemViewType maps
 * each DealsListItem subtype to a view type constant, onCreateViewHolder builds the holder for
 * that constant, and onBindViewHolder binds by item subtype. Product row clicks are passed to the
 * constructor callback along with the tapped product.
 */
package com.melnolor.deals

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemDealsHeaderBinding
import com.melnolor.databinding.ItemDealsHighlightBinding
import com.melnolor.home.HomeProductViewHolder
import com.norvotec.refactormodel.RefactorProduct

/**
 * productClickedCallback receives the product of whichever product row the user clicks.
 */
class DealsRecyclerAdapter(
    private val productClickedCallback: (RefactorProduct) -> Unit
) : ListAdapter<DealsListItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than highlight or header, including VIEW_TYPE_PRODUCT, gets a
        // HomeProductViewHolder built from the parent.
        return when (viewType) {
            VIEW_TYPE_HIGHLIGHT -> HighlightViewHolder(ItemDealsHighlightBinding.inflate(inflater, parent, false))
            VIEW_TYPE_HEADER -> HeaderViewHolder(ItemDealsHeaderBinding.inflate(inflater, parent, false))
            else -> HomeProductViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The safe casts skip binding when the holder does not match the item, instead of
        // throwing.
        when (item) {
            is DealsListItem.HeaderListItem -> (holder as? HeaderViewHolder)?.bind(item)
            is DealsListItem.HighlightPillListItem -> (holder as? HighlightViewHolder)?.bind(item)
            is DealsListItem.ProductListItem -> {
                (holder as? HomeProductViewHolder)?.bindProduct(item.product, (position % 2) == 0) {
                    // The lambda captures the item from this bind call, so a click reports the
                    // product that was shown at that time.
                    productClickedCallback.invoke(item.product)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so adding a DealsListItem subtype requires a new branch
        // here.
        return when (getItem(position)) {
            is DealsListItem.HeaderListItem -> VIEW_TYPE_HEADER
            is DealsListItem.ProductListItem -> VIEW_TYPE_PRODUCT
            is DealsListItem.HighlightPillListItem -> VIEW_TYPE_HIGHLIGHT
        }
    }

    private class HeaderViewHolder(private val binding: ItemDealsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DealsListItem.HeaderListItem) {
            binding.tvHeader.setText(item.headerText)
        }
    }

    private class HighlightViewHolder(private val binding: ItemDealsHighlightBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DealsListItem.HighlightPillListItem) {
            binding.tvHeader.setText(item.highlightText)
        }
    }

    companion object {
        /**
         * Each item kind needs its own distinct value, because onCreateViewHolder picks the holder
         * by this number.
         */
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_HIGHLIGHT = 2
        const val VIEW_TYPE_PRODUCT = 3

        private val diffCallback = object : DiffUtil.ItemCallback<DealsListItem>() {
            // Identity is judged by subtype alone, so any product item matches any other product
            // item, and areContentsTheSame alone decides whether a matched row is rebound.
            override fun areItemsTheSame(oldItem: DealsListItem, newItem: DealsListItem): Boolean {
                return when (oldItem) {
                    is DealsListItem.HeaderListItem -> newItem is DealsListItem.HeaderListItem
                    is DealsListItem.ProductListItem -> newItem is DealsListItem.ProductListItem
                    is DealsListItem.HighlightPillListItem -> newItem is DealsListItem.HighlightPillListItem
                }
            }

            // A type mismatch returns false; otherwise the single text or product field of each
            // item is compared with equals.
            override fun areContentsTheSame(oldItem: DealsListItem, newItem: DealsListItem): Boolean {
                return when (oldItem) {
                    is DealsListItem.HeaderListItem -> {
                        if (newItem !is DealsListItem.HeaderListItem) return false
                        newItem.headerText == oldItem.headerText
                    }

                    is DealsListItem.ProductListItem -> {
                        if (newItem !is DealsListItem.ProductListItem) return false
                        newItem.product == oldItem.product
                    }

                    is DealsListItem.HighlightPillListItem -> {
                        if (newItem !is DealsListItem.HighlightPillListItem) return false
                        newItem.highlightText == oldItem.highlightText
                    }
                }
            }
        }
    }
}
