/*
 * Fetches a page of the fixed desktop-homepage product list and repackages its products, next-page
 * flag and page number as a PaginatedResult.
 */
package com.melnolor.home.loader

import com.melnolor.utils.PaginatedResult

internal suspend fun FirebaseHomeSectionLoader.loadTrendingPage(nextPage: Int): PaginatedResult<Any> {
    homePageService.fetchProducts("desktop-homepage", nextPage).let { page ->
        return PaginatedResult(
            page.products,
            page.hasNextPage,
            page.page,
        )
    }
}
