package com.melnolor.products.productdetail

import com.norvotec.api.ApiClient
import com.melnolor.utils.ViewUtils

// Resolves the injected instance with no qualifier and no parameters.
internal fun ProductDetailFragment.getApiClient(): ApiClient {
    // Each call repeats the lookup; nothing is cached in this function.
    return ViewUtils.koinOf(this).resolve(null, ApiClient::class, null)
}
