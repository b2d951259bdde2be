/*
 * Suspends while it asks the repository for the wishlist products and returns the list unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RefactorProduct

internal class LegacyHomePageLoaderFetchWishlist1(
    val repository: HomePageRepository,
) : suspend () -> List<RefactorProduct> {
    override suspend fun invoke(): List<RefactorProduct> =
        repository.fetchWishlistProducts()
}
