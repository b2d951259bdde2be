/*
 * Returns at once while scrolling is in progress; otherwise it waits two seconds, then launches a
 * move to the next banner in the given scope without awaiting it.
 */
package com.melnolor.home

import androidx.compose.foundation.pager.PagerState
import banner.BannerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun autoScroll(
    isScrolling: Boolean,
    scope: CoroutineScope,
    pagerState: PagerState,
    items: List<BannerItem>,
) {
    if (isScrolling) return
    delay(2000)
    scope.launch {
        scrollToNextBanner(pagerState, items)
    }
}
