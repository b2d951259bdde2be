/*
 * Holds a sheet state and makes one suspending call on it each time run is called.
 */
package com.melnolor.home

import androidx.compose.material3.SheetState

class DismissSheet(
    private val bottomSheetState: SheetState
) {
    suspend fun run() {
        bottomSheetState.c()
    }
}
