/*
 * Sets the visibility of the content, finance-option, loading and back-button views from one
 * loading state of product details.
 */
package com.melnolor.products.productdetail

import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.products.productdetail.product.ProductDetailsData
import com.norvotec.refactorresponse.StockDeliveryStatus
import androidx.core.view.isVisible

internal fun ProductDetailFragment.updateMiscViews(state: LoadingState<ProductDetailsData>) {
    // Nothing is changed when binding is null.
    binding?.apply {
        productContentVg.isVisible = state.data != null
        // Finance options need loaded data with a non-empty option list and a stock status other
        // than NotAvailable or SoldOut; with no data the result is false.
        financeOptionsView.isVisible = state.data?.let { data ->
                !data.product.financeOptions.isNullOrEmpty() &&
                    data.stockDeliveryStatus != StockDeliveryStatus.NotAvailable &&
                    data.stockDeliveryStatus != StockDeliveryStatus.SoldOut
            } ?: false
        // The full-screen loading view is only shown while nothing has been loaded yet
        progressBar.root.isVisible = state is InProgressState && state.prevData == null
        // Only an ErrorState hides the back button; every other state keeps it visible.
        backButton.isVisible = state !is ErrorState
        financeOptionsView.isVisible = state.data?.let { data ->
                !data.product.financeOptions.isNullOrEmpty() &&
                    data.stockDeliveryStatus != StockDeliveryStatus.NotAvailable &&
                    data.stockDeliveryStatus != StockDeliveryStatus.SoldOut
            } ?: false
    }
}
