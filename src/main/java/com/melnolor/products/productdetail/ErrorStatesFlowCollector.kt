package com.melnolor.products.productdetail

import kotlinx.coroutines.flow.collectLatest

internal suspend fun ProductDetailFragment.collectErrorStates() {
    // A newer message cancels any unfinished handling of the previous one.
    productViewModel.errorMessage.collectLatest(::showErrorMessage)
}
