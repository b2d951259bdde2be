/*
 * Lays out one product rating entry in a column by passing its title, header listener and banner
 * flag to z1_2, then shows the review button area only while visible is true. Its label becomes
 * the Crossfade target, so changing it fades the button content.
 */
package com.melnolor.orderhistory.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.z1_2

@Composable
fun ColumnScope.OrderHistoryProductRatingContent(
    title: String,
    item: ProductRatingItem,
    headerContent: ReviewRatingListener,
    spacing: Float,
    visible: Boolean,
    label: String,
    ratingContent: ReviewSubmitAction,
    flags: Int
) {
    z1_2.o(title)
    val hasHighRating = item.hasHighRating
    // For example, hasHighRating false and canSubmitReview true gives true; a high rating always
    // hides it.
    val showBanner = !hasHighRating && item.canSubmitReview
    z1_2.i(
        headerContent,
        showBanner,
        item.productTitle,
        item.feedbackItemId,
        spacing
    )
    // Passes kind 0, so the labelled Crossfade branch is always used.
    AnimatedVisibility(visible = visible) {
        OrderHistoryAnimatedVisibilityContent(
            label,
            item,
            ratingContent,
            spacing,
            flags,
            0
        )
    }
}
