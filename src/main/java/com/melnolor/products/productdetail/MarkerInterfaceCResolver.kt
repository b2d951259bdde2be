package com.melnolor.products.productdetail

import com.melnolor.MarkerInterfaceC
import com.melnolor.utils.ViewUtils

// Resolves the injected instance with no qualifier and no parameters.
internal fun ProductDetailFragment.getMarkerInterfaceC(): MarkerInterfaceC {
    // Each call repeats the lookup; nothing is cached in this function.
    return ViewUtils.koinOf(this).resolve(null, MarkerInterfaceC::class, null)
}
