/*
 * Holds the cover list, the option list and the screen width that one preview renders.
 */
package com.melnolor.cart.care

import androidx.compose.ui.unit.Dp

data class PreviewState(
    val covers: List<ExtendedCareCover>,
    val options: List<ExtendedCareOption>,
    val screenSize: Dp,
)
