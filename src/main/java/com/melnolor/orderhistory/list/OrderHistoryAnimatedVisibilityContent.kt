package com.melnolor.orderhistory.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable

@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.OrderHistoryAnimatedVisibilityContent(
    description: String,
    uiState: ProductRatingItem,
    content: ReviewSubmitAction,
    padding: Float,
    rating: Int,
    kind: Int
) {
    // ReviewButtonContent is the lowered Crossfade content (label, composer, changed).
    // Any kind other than 0 takes the second branch. Both fade between old and new content
    // whenever description changes.
    when (kind) {
        // The label names this animation in Compose tooling.
        0 -> Crossfade(
            targetState = description,
            label = "visibility of written review button",
            content = ReviewButtonContent(uiState, content, padding, rating, 0) as @Composable (String) -> Unit
        )

        else -> Crossfade(
            targetState = description,
            label = "",
            content = ReviewButtonContent(uiState, content, padding, rating, 1) as @Composable (String) -> Unit
        )
    }
}
