/*
 * Supplies Compose preview data. For each of four screen widths it builds one PreviewState that
 * holds every ExtendedCareCover entry and the same two options: one priced, and one with no price.
 */
package com.melnolor.cart.care

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

internal class ParameterProvider : PreviewParameterProvider<PreviewState> {

    override val values: Sequence<PreviewState>
        get() = SCREEN_SIZE_DP.asSequence().map {
            PreviewState(
                covers = ExtendedCareCover.values().toList(),
                options = listOf(
                    ExtendedCareOption(id = 1, title = "3 Years", priceInfo = "$15.00", selected = false),
                    ExtendedCareOption(id = 2, title = "No thanks", priceInfo = null, selected = false),
                ),
                screenSize = it.dp,
            )
        }

    companion object {
        /**
         * Each width here yields one preview state, and `.dp` turns it into a Dp.
         */
        private val SCREEN_SIZE_DP = listOf(240, 320, 480, 1280)
    }
}
