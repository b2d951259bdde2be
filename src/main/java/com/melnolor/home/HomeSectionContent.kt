/*
 * Renders one of three HomeComposables layouts, picked by variant, with the same items, banner
 * click and view callbacks, and modifier.
 */
package com.melnolor.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class HomeSectionContent(
    private val items: List<Any>,
    private val onBannerClicked: (Any?, Any?) -> Unit,
    private val onBannerViewed: (Any?, Any?) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // 0 picks the carousel, 1 the brand carousel, and any other value the banners.
        when (variant) {
            // The stored flags get bit 1 set before updateChangedFlags, so 4 becomes 5.
            0 -> HomeComposables.HomeCarousel(items, onBannerClicked, onBannerViewed, modifier, composer, updateChangedFlags(changedFlags or 1))
            1 -> HomeComposables.BrandCarousel(items, onBannerClicked, onBannerViewed, modifier, composer, updateChangedFlags(changedFlags or 1))
            else -> HomeComposables.HomeBanners(items, onBannerClicked, onBannerViewed, modifier, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
