/*
 * Turns wishlist products into a ProductSection with the fixed id "wishlist" and the localized
 * wishlist heading.
 */
package com.melnolor.home.loader

import sections.ProductSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RefactorProduct
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchWishlist2(
    val resolver: ResourceResolver,
) : Function1<List<RefactorProduct>, ProductSection> {
    /**
     * The items are not filtered or copied here, and the title is resolved through the resolver on
     * each call.
     */
    override fun invoke(list: List<RefactorProduct>): ProductSection =
        ProductSection(
            id = "wishlist",
            title = ResourceUtils.getString(resolver, R.string.homepage_wishlist),
            items = list
        )
}
