/*
 * Composes KfTaskBarFilter checked, with an onChange that ignores its value and a null modifier,
 * as a preview.
 */
package com.melnolor.list.taskBar

import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import functions.ComposableFunction2

internal object KfTaskBarFilterPreviewLambda : ComposableFunction2<j_2, Int, Unit> {
    override fun invoke(
        composer: j_2,
        changed: Int
    ) {
        // When the masked changed bits equal 0b0010 and E() returns true, only Y() is called and
        // nothing is composed.
        if (((changed and 0b1011) != 0b0010) || !(composer as o_2).E()) {
            TaskBarComposables.KfTaskBarFilter(
                checked = true,
                onChange = KfTaskBarFilterPreviewOnChange,
                modifier = null,
                composer = composer,
                changed = 0b00110000 or 0b00000110,
                defaults = 0b00000100
            )
        } else {
            (composer as o_2).Y()
        }
    }
}
