/*
 * Turns a fetched brand list into a BrandSection, using the localized brands heading as its title.
 */
package com.melnolor.home.loader

import sections.BrandSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RestBrandListModel
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchBrands2(
    val resolver: ResourceResolver,
) : Function1<List<RestBrandListModel>, BrandSection> {
    /**
     * The title is resolved through the resolver on each call, so it follows the current
     * resources.
     */
    override fun invoke(list: List<RestBrandListModel>): BrandSection =
        BrandSection(ResourceUtils.getString(resolver, R.string.homepage_brands), list)
}
