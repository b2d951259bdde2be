/*
 * Holds one field's error state, plus the window position and size that formField writes and
 * MelnolorForm reads to find and scroll to errors.
 */
package com.melnolor.input

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

@OptIn(ExperimentalFoundationApi::class)
class MelnolorFormFieldState<ErrorState : State<String?>>(
    val errorState: ErrorState
) {

    val bringIntoViewRequester: BringIntoViewRequester = BringIntoViewRequester()

    /**
     * Stays at zero until the first layout pass reports a position.
     */
    var layoutPosition: Offset = Offset.Zero

    var size: IntSize = IntSize.Zero

}
