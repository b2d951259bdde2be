package com.melnolor.compose.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.melnolor.common.errors.toApiException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Remembers an async state that only loads when the returned trigger is invoked.
 * A trigger while a load is already running is ignored.
 */
@Composable
fun <T> rememberManualTriggerAsyncState(load: suspend () -> T): Pair<AsyncLoadState<T>, () -> Unit> {
    val valueState = remember { mutableStateOf<T?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<Throwable?>(null) }
    val scope = rememberCoroutineScope()
    // Keyed on load, so a new lambda each recomposition gives a new trigger while the same state
    // is kept.
    val trigger: () -> Unit = remember(load, scope) {
        {
            scope.launch {
                // The check and the set below run with no suspension point between them, so two
                // quick triggers cannot both start a load.
                if (loadingState.value) return@launch
                loadingState.value = true
                // Clearing the old error first hides the error dialog while the retry runs.
                errorState.value = null
                try {
                    // A failed load leaves the previous value in place, so content stays visible
                    // under the error.
                    valueState.value = load()
                } catch (e: Throwable) {
                    errorState.value = e
                } finally {
                    // Runs on every exit, including cancellation when the composable leaves, so
                    // loading never stays stuck at true.
                    loadingState.value = false
                }
            }
        }
    }
    val state = remember(valueState, loadingState, errorState) {
        AsyncLoadState(valueState, loadingState, errorState)
    }
    return state to trigger
}

/**
 * Remembers an async state that loads automatically, and again whenever any of [init] changes.
 */
@Composable
fun <T> rememberAutoLoadAsyncState(vararg init: Any?, load: suspend () -> T): AsyncLoadState<T> {
    val valueState = remember { mutableStateOf<T?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<Throwable?>(null) }
    // A change in init cancels the running load and starts a new one; with no init it loads once.
    LaunchedEffect(*init) {
        loadingState.value = true
        errorState.value = null
        try {
            valueState.value = load()
        } catch (e: Throwable) {
            if (isActive) errorState.value = e
        } finally {
            if (isActive) loadingState.value = false
        }
    }
    return remember(valueState, loadingState, errorState) {
        AsyncLoadState(valueState, loadingState, errorState)
    }
}

/**
 * This is how we handle the different stages of an async-loaded state:
 *
 * 1. No loading, no content, no error (usually at moment of load)
 *    --- Show nothing (or a placeholder, if content is null)
 * 2. No loading, but content exists
 *    --- Show content
 * 3. Loading, content exists
 *    --- Show content, with loading UI on top of it
 * 4. Loading, no content
 *    --- Show loading UI
 * 5. Not loading, error, no content
 *    --- Show error
 * 6. Not loading, error, but content exists
 *    --- Show content, but utilize retry / error.
 *
 * | content | isLoading | error  |      State       |
 * |---------|-----------|--------|------------------|
 * |  False  |   False   | False  | Not Loaded 1     |
 * |  True   |   False   | False  | Loaded 1         |
 * |  True   |   True    | False  | Loading 1        |
 * |  False  |   True    | False  | Loading 2        |
 * |  False  |   False   | True   | Network error 1  |
 * |  True   |   False   | True   | Network error 2  |
 *
 * This gives rise to the following implementation:
 * 1. Handle the content as the base of everything
 * 2. Layer the loading indicator on top of that whenever _isLoading_ is true
 * 3. Otherwise, use the error display utilities if error is not null
 */
@Composable
fun <T> AsyncLoader(
    state: AsyncLoadState<T>,
    doRetry: (() -> Unit)? = null,
    loadingIndicator: @Composable () -> Unit = {
        FullScreenLoadingIndicator()
    },
    errorDialog: @Composable (Throwable, AsyncLoadState<T>) -> Unit = { err, st ->
        ErrorDialog(
            text = { Text(text = err.toApiException().displayText(LocalContext.current)) },
            onDismiss = remember(st) { st::clearError },
            onRetry = doRetry,
        )
    },
    content: @Composable (T) -> Unit,
) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        val value = state.value
        // A load that returns null shows no content.
        if (value != null) {
            content(value)
        }
        when {
            // Loading wins over error, so the error dialog is hidden during a load.
            state.isLoading -> loadingIndicator()
            // error is a property read twice, so it cannot be smart-cast and needs !!.
            state.error != null -> errorDialog(state.error!!, state)
        }
    }
}
