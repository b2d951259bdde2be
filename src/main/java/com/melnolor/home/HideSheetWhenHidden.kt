/*
 * Sets the showBottomSheet flag to false, but only after the sheet state reports Hidden from two
 * separate readings.
 */
package com.melnolor.home

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

class HideSheetWhenHidden(
    private val bottomSheetState: SheetState,
    private val showBottomSheet: MutableState<Boolean>
) {
    suspend fun run() {
        // Both readings must be Hidden. If either one differs, the flag keeps its current value.
        if (bottomSheetState.b() == SheetValue.Hidden &&
            bottomSheetState.c.g() == SheetValue.Hidden
        ) {
            showBottomSheet.value = false
        }
    }
}
