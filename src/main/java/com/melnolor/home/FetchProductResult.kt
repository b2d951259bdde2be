package com.melnolor.home

/**
 * One fetched page of banners and products, with hasNextPage saying whether more pages follow.
 */
data class FetchProductResult(
    val banners: List<Banner>,
    val products: List<Product>,
    val hasNextPage: Boolean,
    val page: Int
)
