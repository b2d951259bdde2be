/*
 * Passes the banner and its position straight to the callback.
 */
package com.melnolor.home

import banner.BannerItem

suspend fun notifyBannerViewed(
    onBannerViewed: (BannerItem, Int) -> Unit,
    item: BannerItem,
    position: Int,
) {
    onBannerViewed(item, position)
}
