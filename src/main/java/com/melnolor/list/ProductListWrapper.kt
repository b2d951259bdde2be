/*
 * Makes one ProductListAnalytics instance readable through a composition local by everything
 * composed inside content.
 */
package com.melnolor.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

/**
 * Reading this outside any provider throws instead of yielding a default.
 */
val LocalProductListAnalytics = compositionLocalOf<ProductListAnalytics> {
    error("No ProductListAnalytics provided")
}

@Composable
fun ProductListWrapper(
    productListAnalytics: ProductListAnalytics,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(LocalProductListAnalytics provides productListAnalytics) {
        content()
    }
}
