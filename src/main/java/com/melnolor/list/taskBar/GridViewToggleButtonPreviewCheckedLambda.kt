/*
 * Composes GridViewToggleButton with checked = true and a click handler that does nothing, as a
 * preview of the checked state.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2

internal object GridViewToggleButtonPreviewCheckedLambda : ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        // The mask keeps bits 0, 1 and 3, so changed 0b0110 gives 0b0010 and E() decides, while
        // changed 0 gives 0 and always composes.
        if (((changed and 0b1011) != 0b0010) || !(composer as o_2).E()) {
            TaskBarComposables.GridViewToggleButton(
                onClick = GridViewToggleButtonPreviewOnClickChecked,
                checked = true,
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
