/*
 * Wraps the banner list unchanged in a TopBannerSection; as an object it holds no state.
 */
package com.melnolor.home.loader

import sections.TopBannerSection
import com.norvotec.refactormodel.RestBanner

internal object LegacyHomePageLoaderFetchTopBanner2 : Function1<List<RestBanner>, TopBannerSection> {
    override fun invoke(it: List<RestBanner>): TopBannerSection = TopBannerSection(it)
}
