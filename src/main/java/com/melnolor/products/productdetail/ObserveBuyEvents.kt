package com.melnolor.products.productdetail

internal suspend fun ProductDetailFragment.observeBuyEvents() {
    productViewModel.buyState.buyEvents.collect {
        when (it) {
            // The event is dropped when buyButton is null.
            BuyEvent.StartShowSpinner -> buyButton?.runSpinner()
            BuyEvent.StopShowSpinner -> buyButton?.stopSpinner()
        }
    }
}
