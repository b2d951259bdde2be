/*
 * Builds a TrendingSection from one page of products and the hasMore flag, titled with the
 * localized trending heading.
 */
package com.melnolor.home.loader

import sections.TrendingSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorProduct
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchTrendingProducts2(
    val resolver: ResourceResolver,
) : Function2<List<RefactorProduct>, Boolean, TrendingSection> {
    /**
     * hasMore is passed through unchanged, so it tells whether more pages can still be requested.
     */
    override fun invoke(items: List<RefactorProduct>, hasMore: Boolean): TrendingSection =
        TrendingSection(
            hasMore = hasMore,
            items = items,
            title = ResourceUtils.getString(resolver, R.string.homepage_trending),
        )
}
