/*
 * Shared vertical slide transitions for Compose screens: content slides in over 600 ms and slides
 * out over a shorter 250 ms.
 */
package com.melnolor.animations

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

object ComposeAnimation {
    val enterTransition: EnterTransition = slideInVertically(animationSpec = tween(300 * 2))
    val exitTransition: ExitTransition = slideOutVertically(animationSpec = tween(250))
}
