package com.melnolor.products.productdetail

import com.melnolor.CartManagerMarker
import com.melnolor.utils.ViewUtils

// Resolves the injected instance with no qualifier and no parameters.
internal fun ProductDetailFragment.getCartManagerMarker(): CartManagerMarker {
    // Each call repeats the lookup; nothing is cached in this function.
    return ViewUtils.koinOf(this).resolve(null, CartManagerMarker::class, null)
}
