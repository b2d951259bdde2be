package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.product.ErrorMessageCollector
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ProductDetailFragment.collectErrorStates() {
    // Each product state is turned into its error message (null without an error) and shown.
    productViewModel.productStream.collect(
        ErrorMessageCollector(FlowCollector { showErrorMessage(it) }, productViewModel)
    )
}
