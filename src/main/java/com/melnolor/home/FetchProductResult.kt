/*
 * Holds one fetched page of banners and products, its page number and whether more pages follow.
 */
package com.melnolor.home

import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBanner

data class FetchProductResult(
    val banners: List<RestBanner> = emptyList(),
    val products: List<RefactorProduct> = emptyList(),
    val hasNextPage: Boolean = false,
    val page: Int = 0
)
