package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.norvotec.model.home.BannerModuleItem

/**
 * Only a BannerModuleItem works here, and its slug is passed instead of a url.
 */
internal suspend fun FirebaseHomeSectionLoader.fetchBannerSection(
    m: HomeModuleItem
) = homePageService.fetchBanners((m as BannerModuleItem).slug)
