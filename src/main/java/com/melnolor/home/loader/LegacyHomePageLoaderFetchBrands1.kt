/*
 * Suspends while it fetches the featured brand list directly from the repository's API and returns
 * it unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RestBrandListModel

internal class LegacyHomePageLoaderFetchBrands1(
    val repository: HomePageRepository,
) : suspend () -> List<RestBrandListModel> {
    override suspend fun invoke(): List<RestBrandListModel> =
        repository.api.getFeaturedBrands()
}
