package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.melnolor.list.product.getEnvironmentName
import com.norvotec.api.CompatUtils
import com.norvotec.model.home.BrandsModuleItem

/**
 * Throws ClassCastException unless m is a BrandsModuleItem. The url's store code follows the
 * environment name.
 */
internal suspend fun FirebaseHomeSectionLoader.fetchBrandsSection(
    m: HomeModuleItem
) = homeConfig.apiService.fetchBrands(
    CompatUtils.replaceStoreCode(
        (m as BrandsModuleItem).url,
        homeConfig.apiConfig.getEnvironmentName()
    )
)
