/*
 * Holds content for an AnimatedVisibility scope that always shows LoadingOverlay with isLoading
 * set to true.
 */
package com.melnolor.cart

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.melnolor.compose.composables.LoadingOverlay

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsCartScreenLambda3 {
    val `lambda-3`: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingOverlay(isLoading = true)
    }
}
