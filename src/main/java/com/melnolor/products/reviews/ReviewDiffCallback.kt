/*
 * Tells DiffUtil how to compare two review lists: sizes come from the lists, contents match by
 * equality, and items match when their review cachedHash values agree or the items are equal.
 */
package com.melnolor.products.reviews

import androidx.recyclerview.widget.DiffUtil

internal class ReviewDiffCallback(val oldList: List<ReviewItem>, val newList: List<ReviewItem>) : DiffUtil.Callback() {
  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun getOldListSize(): Int {
    return oldList.size
  }

  /**
   * Only consulted for pairs already judged the same item, to decide whether that row needs
   * rebinding.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return oldList[oldItemPosition] == newList[newItemPosition]
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val first = oldList[oldItemPosition]
    val second = newList[newItemPosition]
    val firstCachedHash = (first as? ReviewItem.ReviewState)?.state?.review?.cachedHash
    val secondCachedHash = (second as? ReviewItem.ReviewState)?.state?.review?.cachedHash

    // Matching ids (including two items without a review) count as the same item;
    // otherwise fall back to equality.
    return if (firstCachedHash == secondCachedHash) true else first == second
  }
}
