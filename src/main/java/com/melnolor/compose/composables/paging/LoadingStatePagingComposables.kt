package com.melnolor.compose.composables.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState

/**
 * Lazy column that appends a load-state item after the caller's content. It asks for more items
 * through onLoadMoreContent as scrolling moves.
 */
@Composable
fun LazyColumnWithPaging(
    state: LazyListState,
    modifier: Modifier,
    threshold: Int,
    loadState: LoadingState<*>,
    onLoadMoreContent: Function0<Unit>,
    onRetryClick: Function0<Unit>,
    content: Function1<LazyListScope, Unit>,
) {
    // Remembered so the derived state survives recomposition instead of being rebuilt on every
    // pass.
    val firstVisibleState = remember { derivedStateOf(PagingStateProbe(state, 0)) }
    // derivedStateOf invalidates readers only when the index value changes, not on every scrolled
    // pixel.
    val firstVisibleIndex = (firstVisibleState.value as Number).toInt()
    val lastIndexState = remember { derivedStateOf(PagingStateProbe(state, 1)) }
    // The first visible index, last index and loadState are all keys of the effect below, so it
    // restarts whenever any of them changes.
    val lastIndex = (lastIndexState.value as Number).toInt()
    // Requests the next page when the scroll position or load state changes: once content has
    // loaded and the first visible item is within threshold items of the last one.
    LaunchedEffect(firstVisibleIndex, lastIndex, loadState) {
        if (loadState is ContentState<*> && lastIndex >= 0 && lastIndex - firstVisibleIndex <= threshold) {
            onLoadMoreContent()
        }
    }
    LazyColumn(
        modifier = modifier,
        state = state,
        content = { PagingListContent(content, 0, loadState, onRetryClick).invoke(this) },
    )
}

/**
 * Draws a full-screen loading indicator, error content or centred empty text depending on
 * loadState. Any other state draws nothing.
 */
@Composable
fun EmptyState(loadState: LoadingState<*>, onRetryClick: Function0<Unit>, emptyStateText: String) {
    // An in-progress state that already has data falls through to the last branch and draws
    // nothing.
    if (loadState is InProgressState<*> && loadState.data == null) {
        FullScreenLoadingIndicator()
    } else if (loadState is ErrorState<*>) {
        // The message is formatted with the Context from LocalContext.
        ErrorScreen(
            message = loadStateErrorMessage(loadState.error, LocalContext.current),
            onRetryClick = onRetryClick,
        )
    } else if (loadState is ContentState<*> && (loadState.data as List<*>).isEmpty()) {
        // Box layout holding the centred empty-state text.
        Box(
            Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = emptyStateText, textAlign = TextAlign.Center)
        }
    }
}
