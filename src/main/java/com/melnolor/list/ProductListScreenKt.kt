/*
 * Hands a ProductListAnalytics down the composition; reading productListAnalyticsLocal outside
 * ProvideProductListAnalytics throws, because its default factory calls error.
 */
package com.melnolor.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.melnolor.list.analytics.ProductListAnalytics

val productListAnalyticsLocal = compositionLocalOf<ProductListAnalytics> {
    error("No ProductListAnalytics provided")
}

@Composable
fun ProvideProductListAnalytics(
    productListAnalytics: ProductListAnalytics,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(productListAnalyticsLocal provides productListAnalytics) {
        content()
    }
}
