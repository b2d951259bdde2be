/*
 * Turns fetched popular category banners into a BannerSection with the fixed id "popular" and the
 * localized popular categories heading.
 */
package com.melnolor.home.loader

import sections.BannerSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RestBanner
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchPopularCategories2(
    val resolver: ResourceResolver,
) : Function1<List<RestBanner>, BannerSection> {
    /**
     * The banners are passed through without filtering, so an empty list still produces a titled
     * section.
     */
    override fun invoke(list: List<RestBanner>): BannerSection =
        BannerSection(
            id = "popular",
            title = ResourceUtils.getString(resolver, R.string.homepage_popular_categories),
            items = list
        )
}
