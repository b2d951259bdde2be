package com.melnolor.products.productdetail

import util.setVisibleOrGone

/**
 * Does nothing while binding is null, so late messages are ignored.
 */
internal fun ProductDetailFragment.showErrorMessage(message: String?) {
    binding?.apply {
        // A null or blank message hides the layout; text is still assigned.
        errorLayout.setVisibleOrGone(!message.isNullOrBlank())
        errorText.text = message
    }
}
