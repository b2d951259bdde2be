/*
 * Lists the review sort choices, each pairing an order string, null for RecentTopReviews, with a
 * label string resource.
 */
package com.melnolor.products.reviews

import androidx.annotation.StringRes
import com.melnolor.R

enum class ProductReviewSortOrder(val orderText: String?, @StringRes val textId: Int) {
  RecentTopReviews(null, R.string.product_review_sort_recent),
  LowestFirst("asc", R.string.product_review_sort_lowest_first),
  HighestFirst("desc", R.string.product_review_sort_highest_first);
}
