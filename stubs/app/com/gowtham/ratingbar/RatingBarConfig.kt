// Stand-in for the compose-ratingbar library (com.github.a914-gowtham:compose-ratingbar, JitPack,
// which no registry here serves): the rating bar's configuration builder, with only the members the
// app calls. RatingBarStyle and LogMessage of the same library are in src/main/java/com/gowtham/ratingbar.
package com.gowtham.ratingbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Size, spacing, step, star count, colours and style of a [RatingBar]; each setter returns this. */
class RatingBarConfig {
    var size: Dp = 26.dp
    var padding: Dp = 2.dp
    var stepSize: StepSize = StepSize.ONE
    var numStars: Int = 5
    var isIndicator: Boolean = false
    var activeColor: Color = Color(0xffffd740)
    var inactiveColor: Color = Color(0xffffecb3)
    var inactiveBorderColor: Color = Color(0xffffd740)
    var style: RatingBarStyle = RatingBarStyle.Normal

    fun size(value: Dp): RatingBarConfig = apply { size = value }
    fun padding(value: Dp): RatingBarConfig = apply { padding = value }
    fun stepSize(value: StepSize): RatingBarConfig = apply { stepSize = value }
    fun numStars(value: Int): RatingBarConfig = apply { numStars = value }
    fun isIndicator(value: Boolean): RatingBarConfig = apply { isIndicator = value }
    fun activeColor(value: Color): RatingBarConfig = apply { activeColor = value }
    fun inactiveColor(value: Color): RatingBarConfig = apply { inactiveColor = value }
    fun inactiveBorderColor(value: Color): RatingBarConfig = apply { inactiveBorderColor = value }
    fun style(value: RatingBarStyle): RatingBarConfig = apply { style = value }
}

/** How far one tap or drag step moves the rating. */
sealed class StepSize {
    object ONE : StepSize()
    object HALF : StepSize()
}
