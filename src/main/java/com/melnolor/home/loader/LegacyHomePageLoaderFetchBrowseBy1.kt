/*
 * Suspends while it delegates to the repository to fetch the browse menu items and returns them
 * unchanged.
 */
package com.melnolor.home.loader

import com.melnolor.home.HomePageRepository
import com.norvotec.refactormodel.RestMenuItem

internal class LegacyHomePageLoaderFetchBrowseBy1(
    val repository: HomePageRepository,
) : suspend () -> List<RestMenuItem> {
    override suspend fun invoke(): List<RestMenuItem> =
        repository.fetchBrowseList()
}
