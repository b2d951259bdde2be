/*
 * Builds a LazyColumn whose caller-supplied items are followed by one trailing item that renders
 * the current paging load state and retry action.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.melnolor.loading.LoadState

@Composable
fun <T : Any> LazyColumnWithPaging(
    state: LazyListState,
    modifier: Modifier = Modifier,
    loadState: LoadState<List<T>>,
    onRetryClick: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(modifier = modifier, state = state) {
        content()
        // Declared after content(), so it always sits below every caller item.
        item {
            Paging3InlineLoadAndErrorStates(loadState = loadState, onRetryClick = onRetryClick)
        }
    }
}
