// Stand-in for the compose-ratingbar library (com.github.a914-gowtham:compose-ratingbar, JitPack,
// which no registry here serves): the RatingBar composable, drawn as a row of star icons.
package com.gowtham.ratingbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.testTag

/**
 * Shows [value] out of config.numStars stars, the last one partly filled. Unless config.isIndicator,
 * tapping star i sets the rating to i (or i - 0.5 on a second tap with StepSize.HALF) and reports it to
 * [onValueChange], then to [onRatingChanged].
 */
@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    config: RatingBarConfig = RatingBarConfig(),
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(config.padding)) {
        for (index in 1..config.numStars) {
            val fill = (value - (index - 1)).coerceIn(0f, 1f)
            val starModifier = Modifier.size(config.size).let {
                if (config.isIndicator) it else it.clickable {
                    val next = if (config.stepSize is StepSize.HALF && value == index.toFloat()) index - 0.5f
                    else index.toFloat()
                    onValueChange(next)
                    onRatingChanged(next)
                }
            }
            Box(modifier = starModifier.testTag(if (fill > 0f) "ratingFilledStar" else "ratingEmptyStar")) {
                Icon(
                    if (config.style is RatingBarStyle.HighLighted) Icons.Outlined.StarOutline else Icons.Filled.Star,
                    contentDescription = null,
                    tint = if (config.style is RatingBarStyle.HighLighted) config.inactiveBorderColor else config.inactiveColor,
                    modifier = Modifier.size(config.size),
                )
                if (fill > 0f) {
                    // Only the filled fraction of the active star is drawn, clipped from the left.
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        tint = config.activeColor,
                        modifier = Modifier.size(config.size).drawWithContent {
                            clipRect(right = size.width * fill) { this@drawWithContent.drawContent() }
                        },
                    )
                }
            }
        }
    }
}
