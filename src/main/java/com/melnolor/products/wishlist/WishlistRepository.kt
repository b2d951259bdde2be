/*
 * Builds the paged wishlist stream. Each call creates a new Pager of 20-item pages without
 * placeholders. Each refresh gets a fresh WishlistPagingSource, and all of them share one
 * WishlistService.
 */
package com.melnolor.products.wishlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.norvotec.refactormodel.RefactorProduct

import kotlinx.coroutines.flow.Flow

private const val NETWORK_PAGE_SIZE = 20

class WishlistRepository {
    private val wishlistService = WishlistService()

    fun getWishlistItems(): Flow<PagingData<RefactorProduct>> {
        return Pager(
            config = PagingConfig(
                pageSize = NETWORK_PAGE_SIZE,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = { WishlistPagingSource(wishlistService) }
        ).flow
    }
}
