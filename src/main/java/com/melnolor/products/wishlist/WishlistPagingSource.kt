/*
 * Loads wishlist pages from WishlistService and uses each response's String token as the next key.
 * A null key fetches the first page, and a null next ends paging. Only forward paging is
 * supported. Any exception, including a null response hitting !!, becomes LoadResult.Error.
 */
package com.melnolor.products.wishlist

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.norvotec.refactormodel.RefactorProduct

class WishlistPagingSource(private val service: WishlistService) : PagingSource<String, RefactorProduct>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, RefactorProduct> {
        return try {
            val nextPageNumber:String? = params.key
            val response = service.fetchWishlist(nextPageNumber)!!


            LoadResult.Page(
                data = response.products,
                prevKey = null,
                nextKey = response.next
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, RefactorProduct>): String? {
        return null // refresh always starts again from the first page
    }
}
