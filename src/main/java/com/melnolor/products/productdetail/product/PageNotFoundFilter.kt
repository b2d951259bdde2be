/*
 * Wraps a downstream collector and forwards only ApiException.PageNotFoundException values, so no
 * other kind of ApiException gets through.
 */
package com.melnolor.products.productdetail.product

import com.melnolor.common.errors.ApiException
import kotlinx.coroutines.flow.FlowCollector

// Passes on only PageNotFoundException values.
internal class PageNotFoundFilter(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null value fails the type check and is dropped.
        if (value is ApiException.PageNotFoundException) downstream.emit(value)
    }
}
