/*
 * Chooses at most one full-screen state from the load state: a spinner on a first load, an error
 * screen with retry, or centered text for an empty result; otherwise it draws nothing.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnolor.compose.composables.ErrorScreen
import com.melnolor.compose.composables.FullScreenLoadingIndicator
import com.melnolor.loading.LoadState

/**
 * Shows the full-screen loading, error and empty states of a paged list.
 */
@Composable
fun <T : Any> Paging3FullScreenLoadErrorAndEmptyStates(
    loadState: LoadState<List<T>>,
    onRetryClick: () -> Unit,
    emptyStateText: String,
) {
    // Only a first load with no previous data gets the spinner; an in-progress load that has
    // prevData matches no branch and draws nothing.
    if (loadState is LoadState.InProgress && loadState.prevData == null) {
        FullScreenLoadingIndicator()
    } else if (loadState is LoadState.Error) {
        ErrorScreen(
            message = loadStateErrorMessage(loadState.error, LocalContext.current),
            onRetryClick = onRetryClick
        )
    } else if (loadState is LoadState.Content && loadState.data.isEmpty()) {
        // Reached only for Content whose list is empty; non-empty Content draws nothing here.
        Box(
            Modifier
                .fillMaxSize()
                .padding(start = 16.dp, end = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = emptyStateText, textAlign = TextAlign.Center)
        }
    }
}
