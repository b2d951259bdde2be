/*
 * Holds a list state and makes one suspending call on it with index 0.
 */
package com.melnolor.home

import androidx.compose.foundation.lazy.LazyListState

class ScrollToFirstItem(
    private val listState: LazyListState
) {
    suspend fun run() {
        listState.f(0)
    }
}
