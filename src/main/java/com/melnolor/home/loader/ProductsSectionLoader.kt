/*
 * Fetches the first page of products for a ProductsModuleItem's slug and returns only its
 * products.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.norvotec.model.home.ProductsModuleItem

internal suspend fun FirebaseHomeSectionLoader.fetchProductsSection(
    m: HomeModuleItem
) = homePageService.fetchProducts((m as ProductsModuleItem).slug, 1).products
