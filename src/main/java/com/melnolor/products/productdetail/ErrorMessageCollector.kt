/*
 * Shows the error layout with the message; a null or blank message hides it.
 */
package com.melnolor.products.productdetail

import androidx.core.view.isVisible

internal fun ProductDetailFragment.showErrorMessage(message: String?) {
    binding?.apply {
        errorLayout.isVisible = !message.isNullOrBlank()
        errorText.text = message
    }
}
