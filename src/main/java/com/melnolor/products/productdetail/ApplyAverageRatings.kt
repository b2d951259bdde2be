package com.melnolor.products.productdetail

import com.melnolor.products.ProductRatingBar
import com.norvotec.refactormodel.RestCustomerRatings

/**
 * Apply [RestCustomerRatings] to the [ProductRatingBar] component in [ProductDetailFragment.binding],
 * using zero for missing values
 */
internal fun ProductDetailFragment.applyAverageRatings(it: RestCustomerRatings?) {
    // This does nothing while the binding or rating bar is null. Null ratings show a 0 average and
    // 0 reviews.
    binding?.productRatingBar?.run {
        (it?.averageRating ?: 0f).also { average ->
            averageRating = average
        }
        (it?.numRatings ?: 0).also { total ->
            numberOfReviews = total
        }
    }
}
