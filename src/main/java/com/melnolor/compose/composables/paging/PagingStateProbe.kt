package com.melnolor.compose.composables.paging

import androidx.compose.foundation.lazy.LazyListState

// Reads paging-related values from a list state; classId selects which value is computed.
class PagingStateProbe(val state: LazyListState, val classId: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (classId) {
            0 -> state.firstVisibleItemIndex
            // Index of the last item, or -1 when the list is empty.
            1 -> state.layoutInfo.totalItemsCount - 1
            else -> {
                val lastVisible = state.layoutInfo.visibleItemsInfo.lastOrNull()
                // With no visible item the index counts as 0. For example, 25 items with the last
                // visible at 18 leaves 7 remaining, so the result is true.
                val lastVisibleIndex = if (lastVisible != null) lastVisible.index else 0
                // True when fewer than 10 items remain after the last visible one.
                state.layoutInfo.totalItemsCount - lastVisibleIndex < 10
            }
        }
    }
}
