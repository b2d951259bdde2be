/*
 * Renders EmptyScreen with fixed placeholder title and description, "Shop now" button text, a
 * drawable icon tinted from the theme, and a click handler that does nothing.
 */
package com.melnolor.compose.composables.topappbar

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val EmptyScreenLambda1: @Composable () -> Unit = {
    EmptyScreen(
        icon = 2131165480,
        iconTint = MaterialTheme.colorScheme.k(),
        title = "No content title",
        description = "No content description",
        onButtonClick = EmptyScreenLambda1Inner,
        buttonText = "Shop now",
    )
}
