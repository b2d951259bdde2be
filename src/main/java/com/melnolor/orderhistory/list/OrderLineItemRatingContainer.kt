package com.melnolor.orderhistory.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ratingviews.NullableTextLabel
import ratingviews.RatingBarRow

/**
 * Content of an order line item's rating container: the rating label, the rating bar and,
 * while [enabled], the animated review content.
 */
fun orderLineItemRatingContent(
    state: ProductRatingItem,
    onRatingChange: ReviewRatingListener,
    rating: Float,
    enabled: Boolean,
    title: String,
    reviewAction: ReviewSubmitAction,
    index: Int,
): @Composable ColumnScope.() -> Unit = {
    NullableTextLabel(state.ratingLabel)
    RatingBarRow(
        onRatingChange = onRatingChange,
        isReviewSubmittable = !state.hasHighRating() && state.canSubmitReview,
        lineItemId = state.productId,
        title = state.feedbackItemId,
        rating = rating,
    )
    AnimatedVisibility(visible = enabled) {
        // Only this review content animates with enabled. The label and rating bar above it always
        // show.
        OrderHistoryAnimatedVisibilityContent(title, state, reviewAction, rating, index)
    }
}
