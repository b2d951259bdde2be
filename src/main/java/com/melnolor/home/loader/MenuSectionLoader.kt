/*
 * Fetches menu content from a MenuModuleItem's url; other module types throw on the cast.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.norvotec.model.home.MenuModuleItem

internal suspend fun FirebaseHomeSectionLoader.fetchMenuSection(
    m: HomeModuleItem
) = homePageService.fetchMenuLike((m as MenuModuleItem).url)
