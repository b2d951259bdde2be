/*
 * Turns fetched giveaway banners into a BannerSection with the fixed id "k1-give" and the
 * localized first giveaways heading.
 */
package com.melnolor.home.loader

import sections.BannerSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RestBanner
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchGiveaway2(
    val resolver: ResourceResolver,
) : Function1<List<RestBanner>, BannerSection> {
    /**
     * The id is a constant, so each section built here shares it regardless of the banners it
     * holds.
     */
    override fun invoke(list: List<RestBanner>): BannerSection =
        BannerSection(
            id = "k1-give",
            title = ResourceUtils.getString(resolver, R.string.homepage_first_giveaways),
            items = list
        )
}
