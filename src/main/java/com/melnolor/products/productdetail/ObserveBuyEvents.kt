package com.melnolor.products.productdetail

import kotlinx.coroutines.flow.merge

internal suspend fun ProductDetailFragment.observeBuyEvents() {
    // Buy outcomes and the signed-out subscribe prompt both go to the BuyState branch.
    val buyViewModel = productViewModel.buyViewModel
    merge(buyViewModel.events, buyViewModel.subscribeEvents).collect(ProductDetailFlowCollector(this, 0))
}
