/*
 * Composes GridViewToggleButton with checked = false and a click handler that does nothing;
 * otherwise it matches the checked preview.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2

internal object GridViewToggleButtonPreviewUncheckedLambda : ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        if (((changed and 0b1011) != 0b0010) || !(composer as o_2).E()) {
            // The two changed literals combine to 0b00110110 (54), and defaults 4 sets only bit 2.
            TaskBarComposables.GridViewToggleButton(
                onClick = GridViewToggleButtonPreviewOnClickUnchecked,
                checked = false,
                iconContentDescription = null,
                composer = composer,
                changed = 0b00110000 or 0b00000110,
                defaults = 0b00000100
            )
        } else {
            (composer as o_2).Y()
        }
    }
}
