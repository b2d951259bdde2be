/*
 * Draws a five-star rating bar whose star colours come from the app theme extension, by building
 * the library's config and handing it to its RatingBar. The caller owns the value: each change
 * arrives through onValueChange and must be fed back as value. The end of a rating gesture is
 * reported with no argument. The previews keep that value in local state to show this loop.
 */
package com.melnolor.compose.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gowtham.ratingbar.RatingBarConfig
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarStyle
import com.gowtham.ratingbar.StepSize
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.colorSchemeExt

/**
 * The first preview starts between whole steps, even though it uses StepSize.ONE.
 */
private const val PREVIEW_RATING_1 = 3.4F
private const val PREVIEW_RATING_2 = 3.0F
/**
 * The star count is fixed here, so callers cannot change it.
 */
private const val NUMBER_OF_STAR = 5

@Composable
fun MelnolorRatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    stepSize: StepSize = StepSize.ONE,
    starSize: Dp = 38.dp,
    starPadding: Dp = 0.dp,
    starStyle: RatingBarStyle = RatingBarStyle.Normal,
    onValueChange: (Float) -> Unit = {},
    onRatingFinalised: () -> Unit = {}
) {
    // Inactive stars take the selected colour for their border, so empty stars are outlined in the
    // active colour.
    val config = RatingBarConfig()
        .activeColor(MaterialTheme.colorSchemeExt.starSelected)
        .inactiveColor(MaterialTheme.colorSchemeExt.starUnselected)
        .inactiveBorderColor(MaterialTheme.colorSchemeExt.starSelected)
        .stepSize(stepSize)
        .size(starSize)
        .padding(starPadding)
        .numStars(NUMBER_OF_STAR)
        .style(starStyle)

    // The value given to onRatingChanged is dropped, so callers learn the final rating only from
    // their last onValueChange.
    RatingBar(
        value = value,
        modifier = modifier,
        config = config,
        onValueChange = onValueChange,
        onRatingChanged = { onRatingFinalised() },
    )
}

@Preview
@Composable
fun MelnolorRatingBarNormalStarPreview() {
    // The rating lives in remembered state so each onValueChange writes back and recomposes the
    // bar. Without it the bar would stay at its first value.
    var rating by remember { mutableStateOf(PREVIEW_RATING_1) }
    PreviewWrapper {
        MelnolorRatingBar(
            value = rating,
            stepSize = StepSize.ONE,
            onValueChange = { rating = it },
            onRatingFinalised = {}
        )
    }
}

@Preview
@Composable
fun MelnolorRatingBarHighlightedStarPreview() {
    // This preview shows the HighLighted style, starting from a whole-number rating.
    var rating by remember { mutableStateOf(PREVIEW_RATING_2) }
    PreviewWrapper {
        MelnolorRatingBar(
            value = rating,
            stepSize = StepSize.ONE,
            starStyle = RatingBarStyle.HighLighted,
            onValueChange = { rating = it },
            onRatingFinalised = {}
        )
    }
}
