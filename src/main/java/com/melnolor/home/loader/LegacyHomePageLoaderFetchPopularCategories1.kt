/*
 * Suspends while it asks the repository for the popular category banners and returns them
 * unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RestBanner

internal class LegacyHomePageLoaderFetchPopularCategories1(
    val repository: HomePageRepository,
) : suspend () -> List<RestBanner> {
    override suspend fun invoke(): List<RestBanner> =
        repository.fetchPopularCategories()
}
