/*
 * Turns recommended products into a ProductSection with the fixed id "recommend" and the localized
 * recommended heading.
 */
package com.melnolor.home.loader

import sections.ProductSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorProduct
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchRecommended2(
    val resolver: ResourceResolver,
) : Function1<List<RefactorProduct>, ProductSection> {
    /**
     * The id keeps this section separate from the other product sections, "recent" and "wishlist",
     * which share the same type.
     */
    override fun invoke(list: List<RefactorProduct>): ProductSection =
        ProductSection(
            id = "recommend",
            title = ResourceUtils.getString(resolver, R.string.homepage_recommended),
            items = list
        )
}
