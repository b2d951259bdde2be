/*
 * Turns fetched deal banners into a BannerSection with the fixed id "deals" and the localized
 * deals heading.
 */
package com.melnolor.home.loader

import sections.BannerSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RestBanner
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchDeals2(
    val resolver: ResourceResolver,
) : Function1<List<RestBanner>, BannerSection> {
    /**
     * The fixed id tells this section apart from the other banner sections, "popular" and
     * "k1-give".
     */
    override fun invoke(list: List<RestBanner>): BannerSection =
        BannerSection(
            id = "deals",
            title = ResourceUtils.getString(resolver, R.string.homepage_deals),
            items = list
        )
}
