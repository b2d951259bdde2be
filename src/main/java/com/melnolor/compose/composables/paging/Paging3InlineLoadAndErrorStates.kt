/*
 * Turns two kinds of list load state into one footer. Each public composable reduces its state to
 * an in-progress flag and an optional error, and InlineLoadAndErrorState draws from those two
 * values only. A state that is neither loading nor failed passes false and null, so the footer
 * draws nothing.
 */
package com.melnolor.compose.composables.paging

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadState
import com.melnolor.loading.LoadingState

/**
 * The footer item of a paged list: a spinner while the next page loads, the error with a retry
 * button when it failed, nothing otherwise.
 */
@Composable
fun <T : Any> Paging3InlineLoadAndErrorStates(
    loadState: LoadState<List<T>>,
    onRetryClick: () -> Unit,
) = InlineLoadAndErrorState(loadState is LoadState.InProgress, (loadState as? LoadState.Error)?.error, onRetryClick)

/** The same footer for a list whose state is a [LoadingState] (LoadStateItemContent kind 0). */
@Composable
fun LoadStateItem(loadState: LoadingState<*>, onRetryClick: () -> Unit) =
    InlineLoadAndErrorState(loadState is InProgressState<*>, (loadState as? ErrorState<*>)?.error, onRetryClick)

/**
 * Works from values the callers have already reduced, so both state types share one layout, and
 * each caller decides what counts as loading or failed.
 */
@Composable
private fun InlineLoadAndErrorState(inProgress: Boolean, error: Throwable?, onRetryClick: () -> Unit) {
    // The branches are tried in order, so inProgress wins even when error is non-null. With false
    // and null no branch matches and nothing is emitted.
    when {
        inProgress -> Box(
            Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
        error != null -> Column(
            Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The text comes from loadStateErrorMessage with the current Context, the same
            // formatting EmptyState uses for its full-screen error.
            Text(
                text = loadStateErrorMessage(error, LocalContext.current),
                textAlign = TextAlign.Center,
            )
            // Retry only calls onRetryClick. Reloading, and moving the state back to in progress,
            // is up to the caller.
            Button(onClick = onRetryClick) {
                Text(text = stringResource(R.string.retry), style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
