/*
 * Shows a full-screen loader, an error screen or the content, driven by a view model's LiveData
 * flags, plus an optional overlay loader composed independently of that choice.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import com.melnolor.common.base.BaseEventViewModel

@Composable
fun <T : Any> BaseStateScreen(
    viewModel: BaseEventViewModel<T>,
    onRetryLoad: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val showInitialLoader by viewModel.initialLoaderVisibility.observeAsState()
    val showErrorState by viewModel.errorStateVisibility.observeAsState()
    val showErrorMessage by viewModel.errorStateMessage.observeAsState()
    val showContent by viewModel.contentVisibility.observeAsState()
    val showOverlayLoader by viewModel.overlayLoaderVisibility.observeAsState()

    // The first true branch wins; flags not yet emitted are null and count as false, so nothing
    // shows here if none is true.
    when {
        showInitialLoader == true -> {
            FullScreenLoadingIndicator()
        }
        // An error flag without a message skips this branch and falls through to the content
        // check.
        showErrorState == true && showErrorMessage != null -> {
            // With no onRetryLoad, a retry click does nothing.
            ErrorScreen(showErrorMessage!!, onRetryClick = { onRetryLoad?.invoke() })
        }
        showContent == true -> {
            // Show content
            content()
        }
    }

    if (showOverlayLoader == true) {
        FullScreenLoadingIndicator()
    }
}
