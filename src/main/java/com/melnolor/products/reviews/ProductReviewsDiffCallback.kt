package com.melnolor.products.reviews

import androidx.recyclerview.widget.DiffUtil

internal class ProductReviewsDiffCallback(
  private val oldList: List<ProductReviewsItem>,
  private val newList: List<ProductReviewsItem>
) : DiffUtil.Callback() {

  /**
   * Reviews match by their cached hash, so an edited or expanded review is rebound in place instead of removed
   * and reinserted.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldId = (oldList[oldItemPosition] as? ProductReviewsItem.Review)?.state?.review?.cachedHash
    val newId = (newList[newItemPosition] as? ProductReviewsItem.Review)?.state?.review?.cachedHash

    return if (oldId != null && oldId == newId) {
      // If both new and old review items are the same then they should be updated
      true
    } else {
      // Otherwise just compare it normally
      oldList[oldItemPosition] == newList[newItemPosition]
    }
  }

  /**
   * Any change in equality, such as expansion state, triggers a rebind.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun getOldListSize() = oldList.size
  override fun getNewListSize() = newList.size
}
