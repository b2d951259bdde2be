/*
 * Loads recently viewed items from the home page service; it takes no module.
 */
package com.melnolor.home.loader

internal suspend fun FirebaseHomeSectionLoader.fetchRecentlyViewedSection() =
    homePageService.fetchRecentlyViewed()
