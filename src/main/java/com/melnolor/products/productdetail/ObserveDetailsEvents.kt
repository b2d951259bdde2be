package com.melnolor.products.productdetail

internal suspend fun ProductDetailFragment.observeDetailsEvents() {
    productViewModel.detailsEvents.collect {
        when (it) {
            // The event is dropped when the binding, component or button is null.
            DetailsEvent.StartShowSpinner -> binding?.component?.detailsButton?.runSpinner()
            DetailsEvent.StopShowSpinner -> binding?.component?.detailsButton?.stopSpinner()
        }
    }
}
