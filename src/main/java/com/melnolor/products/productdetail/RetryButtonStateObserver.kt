package com.melnolor.products.productdetail

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailFragment.observeRetryButtonState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels a still-running update once a newer state arrives.
        productViewModel.showRetryButton.collectLatest { draw ->
            binding?.retryButton?.isVisible = draw
        }
    }
}
