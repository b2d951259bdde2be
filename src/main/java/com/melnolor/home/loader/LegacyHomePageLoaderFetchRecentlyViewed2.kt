/*
 * Turns recently viewed products into a ProductSection with the fixed id "recent" and the
 * localized recent heading.
 */
package com.melnolor.home.loader

import sections.ProductSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorProduct
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchRecentlyViewed2(
    val resolver: ResourceResolver,
) : Function1<List<RefactorProduct>, ProductSection> {
    /**
     * Items keep their order and are not filtered, and the title is looked up through the resolver
     * on each call.
     */
    override fun invoke(list: List<RefactorProduct>): ProductSection =
        ProductSection(
            id = "recent",
            title = ResourceUtils.getString(resolver, R.string.homepage_recent),
            items = list
        )
}
