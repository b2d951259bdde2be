package com.melnolor.products.reviews

import androidx.annotation.StringRes

/**
 * RecentTopReviews has a null orderText, so readers must handle null.
 */
enum class ProductReviewSortOrder(val orderText: String?, @StringRes val textId: Int) {
  RecentTopReviews(null, 2132017907),
  LowestFirst("asc", 2132017906),
  HighestFirst("desc", 2132017905);
}
