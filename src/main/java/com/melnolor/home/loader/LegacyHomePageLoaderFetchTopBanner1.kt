/*
 * Fetches page 1 of the "desktop-homepage" layout through the loader's repository and returns only
 * its banners.
 */
package com.melnolor.home.loader

import com.norvotec.refactormodel.RestBanner

internal class LegacyHomePageLoaderFetchTopBanner1(
    val loader: LegacyHomePageLoader,
) : suspend () -> List<RestBanner> {
    override suspend fun invoke(): List<RestBanner> =
        loader.repository.fetchHomePage(1, "desktop-homepage").banners
}
