package com.melnolor.list.product

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvotec.refactormodel.RestCustomerRatings

@Composable
fun NumProductReviewsText(modifier: Modifier = Modifier, numRatings: Int) {
    // Shows the rating count in brackets, for example "(12)", in the small body text style.
    Text(
        text = "($numRatings)",
        modifier = modifier,
        style = MaterialTheme.typography.bodySmall,
    )
}
