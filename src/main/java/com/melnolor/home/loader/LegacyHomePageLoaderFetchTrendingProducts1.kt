/*
 * Fetches the requested page of the "desktop-homepage" layout and repacks its total, items and
 * hasMore into a TrendingProductsResult.
 */
package com.melnolor.home.loader

import com.melnolor.utils.TrendingProductsResult

internal class LegacyHomePageLoaderFetchTrendingProducts1(
    val loader: LegacyHomePageLoader,
) : suspend (Int) -> TrendingProductsResult {
    override suspend fun invoke(page: Int): TrendingProductsResult {
        // This is the same layout key the top banner fetch uses with page 1.
        val result = loader.repository.fetchHomePage(page, "desktop-homepage")

        return TrendingProductsResult(
            total = result.total,
            items = result.items,
            hasMore = result.hasMore
        )
    }
}
