package com.melnolor.home

import androidx.compose.material3.G1_2
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

class ExpandSheet(private val bottomSheetState: SheetState) {
    /**
     * The cast to G1_2 throws ClassCastException if c.e() returns any other type.
     */
    suspend fun run() {
        // Prefer the partially expanded state when the sheet has an anchor for it
        if ((bottomSheetState.c.e() as G1_2).a.containsKey(SheetValue.PartiallyExpanded)) {
            SheetState.a(
                bottomSheetState,
                SheetValue.PartiallyExpanded
            )
        } else {
            SheetState.a(
                bottomSheetState,
                SheetValue.Expanded
            )
        }
    }
}
