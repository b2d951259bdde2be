package com.melnolor.products.productdetail

internal suspend fun ProductDetailFragment.observeDetailsEvents() {
    // Each ProductDetailAction (dialogs, navigation, toasts) goes to the action branch.
    productViewModel.actionEvents.collect(ProductDetailFlowCollector(this, 1))
}
