/*
 * Shows a product's star rating in Compose by hosting a platform RatingBar built with the
 * ProductRatingBar style.
 */
package com.melnolor.list.product

import android.widget.RatingBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.melnolor.R

@Composable
fun ProductRatingBar(rating: Float) {
    // The factory builds the view once, so the update block must reapply the rating on each
    // recomposition to show later values.
    AndroidView(
        factory = { context ->
            RatingBar(context, null, 0, R.style.ProductRatingBar).apply { setRating(rating) }
        },
        update = { view ->
            view.rating = rating
        }
    )
}
