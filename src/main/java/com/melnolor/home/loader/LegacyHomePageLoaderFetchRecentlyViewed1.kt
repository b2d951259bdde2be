/*
 * Suspends while it asks the repository for the recently viewed products and returns the list
 * unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RefactorProduct

internal class LegacyHomePageLoaderFetchRecentlyViewed1(
    val repository: HomePageRepository,
) : suspend () -> List<RefactorProduct> {
    override suspend fun invoke(): List<RefactorProduct> =
        repository.fetchRecentlyViewed()
}
