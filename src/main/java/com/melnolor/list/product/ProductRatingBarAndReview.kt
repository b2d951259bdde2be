/*
 * Lays out a product's star rating and its review count in one row, with the count 4dp after the
 * stars and both aligned to the top.
 */
package com.melnolor.list.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProductRatingBarAndReview(
    modifier: Modifier = Modifier,
    rating: Float,
    numRatings: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ProductRatingBar(rating)
        // This padding is set here because the caller's modifier only styles the row itself.
        NumProductReviewsText(Modifier.padding(start = 4.dp), numRatings)
    }
}
