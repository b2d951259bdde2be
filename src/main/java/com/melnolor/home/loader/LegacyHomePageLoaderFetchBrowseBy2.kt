/*
 * Turns fetched browse menu items into a BrowseSection, using the localized browse heading as its
 * title.
 */
package com.melnolor.home.loader

import sections.BrowseSection
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.refactormodel.RestMenuItem
import resources.ResourceUtils

internal class LegacyHomePageLoaderFetchBrowseBy2(
    val resolver: ResourceResolver,
) : Function1<List<RestMenuItem>, BrowseSection> {
    /**
     * The list is passed through as is, so an empty list yields an empty section.
     */
    override fun invoke(list: List<RestMenuItem>): BrowseSection =
        BrowseSection(ResourceUtils.getString(resolver, R.string.homepage_browse), list)
}
