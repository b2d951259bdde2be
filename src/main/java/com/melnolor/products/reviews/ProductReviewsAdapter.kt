/*
 * Shows a list of ProductReviewsItem values in a RecyclerView using three view types. Assigning
 * items compares the old and new lists with ProductReviewsDiffCallback and sends targeted updates
 * instead of redrawing the whole list. getItemViewType, onCreateViewHolder and onBindViewHolder
 * each map the same three variants to the same holders, so all three must be changed together.
 */
package com.melnolor.products.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.databinding.ItemProductReviewBinding
import com.melnolor.databinding.ItemProductReviewCountBinding
import com.melnolor.databinding.ItemProductReviewSortBinding

private const val VIEW_TYPE_REVIEW = 1

private const val VIEW_TYPE_COUNT = 2

private const val VIEW_TYPE_SORT = 3

class ProductReviewsAdapter : RecyclerView.Adapter<ProductReviewViewHolder>() {

  var items: List<ProductReviewsItem> = emptyList()
    set(value) {
      // This is an identity check, so assigning the same list instance again does nothing, and
      // changing that list in place never refreshes the view.
      if (field !== value) {
        // The old list is kept for the diff, and the field is set before dispatching so the
        // adapter reports the new size while updates apply.
        val old = field
        field = value
        val diffResult = DiffUtil.calculateDiff(ProductReviewsDiffCallback(old, value))
        diffResult.dispatchUpdatesTo(this)
      }
    }

  override fun getItemCount() = items.count()

  /**
   * Returns the type of the view to be displayed - one of the VIEW_TYPE_* constants
   */
  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is ProductReviewsItem.Review -> VIEW_TYPE_REVIEW
    is ProductReviewsItem.ReviewCount -> VIEW_TYPE_COUNT
    is ProductReviewsItem.SortOrder -> VIEW_TYPE_SORT
  }

  /**
   * The casts hold only because the holder was created for this item's view type.
   */
  override fun onBindViewHolder(holder: ProductReviewViewHolder, position: Int) {
    when (val item = items[position]) {
      is ProductReviewsItem.Review -> (holder as ProductReviewViewHolder.Review).bind(item)
      is ProductReviewsItem.ReviewCount -> (holder as ProductReviewViewHolder.Count).bind(item)
      is ProductReviewsItem.SortOrder -> (holder as ProductReviewViewHolder.SortSpinner).bind(item)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductReviewViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any view type other than the three constants throws.
    return when (viewType) {
      VIEW_TYPE_REVIEW ->ProductReviewViewHolder.Review(
        ItemProductReviewBinding.inflate(inflater, parent, false))
      VIEW_TYPE_COUNT -> ProductReviewViewHolder.Count(
        ItemProductReviewCountBinding.inflate(inflater, parent, false))
      VIEW_TYPE_SORT -> ProductReviewViewHolder.SortSpinner(
        ItemProductReviewSortBinding.inflate(inflater, parent, false))
      else -> throw RuntimeException("Unknown ViewType $viewType")
    }
  }

}
