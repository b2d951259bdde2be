/*
 * Suspends while it asks the repository for the first giveaway banners and returns the list
 * unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RestBanner

internal class LegacyHomePageLoaderFetchGiveaway1(
    val repository: HomePageRepository,
) : suspend () -> List<RestBanner> {
    override suspend fun invoke(): List<RestBanner> =
        repository.fetchFirstGiveaways()
}
