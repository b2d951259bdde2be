/*
 * Loads the brands page from the API after swapping the {STORE_CODE} placeholder in a
 * BrandsModuleItem's url for the environment name.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.model.home.BrandsModuleItem

internal suspend fun FirebaseHomeSectionLoader.fetchBrandsSection(
    m: HomeModuleItem
) = homePageService.apiService.getBrandsPage(
    (m as BrandsModuleItem).url.replace(
        "{STORE_CODE}",
        getEnvironmentName(homePageService.environmentProvider)
    )
)
