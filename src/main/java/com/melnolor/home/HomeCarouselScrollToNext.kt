/*
 * Moves the pager one page forward and wraps at the end: with 3 banners, page 2 goes to page 0.
 */
package com.melnolor.home

import androidx.compose.foundation.pager.PagerState
import banner.BannerItem

suspend fun scrollToNextBanner(pagerState: PagerState, items: List<BannerItem>) {
    val nextIndex = (pagerState.currentPage + 1) % items.size
    PagerState.g(pagerState, nextIndex)
}
