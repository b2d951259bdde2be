package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailFragment.observeRetryButtonState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a still-running handleRetryState once a newer state arrives.
        productViewModel.retryButtonState.collectLatest { draw ->
            handleRetryState(draw)
        }
    }
}
