/*
 * Wraps the wishlist calls of MelnolorApi so that any failure, of whatever Throwable type, reaches
 * callers as the exception ApiExceptionMapper.toApiException returns; each method makes one call
 * and keeps no state.
 */
package com.melnolor.wishlist

import com.melnolor.common.errors.ApiExceptionMapper
import com.norvotec.api.MelnolorApi
import com.norvotec.refactorrequest.RefactorAddToWishlistRequest
import com.norvotec.refactorresponse.RefactorWishlistResponse

class WishlistRepositoryImpl(
    private val api: MelnolorApi,
) {
    suspend fun addProductToWishlist(productId: String) {
        try {
            api.addToWishlist(
                RefactorAddToWishlistRequest(
                    productId = productId
                )
            )
        } catch (e: Throwable) {
            // The add call's result is discarded, so callers learn of success only because no
            // exception is thrown.
            throw ApiExceptionMapper.toApiException(e, false)
        }
    }

    suspend fun getWishlistItems(): RefactorWishlistResponse = try {
        api.getWishlist()
    } catch (e: Throwable) {
        throw ApiExceptionMapper.toApiException(e, false)
    }

    suspend fun getWishlistNextItems(nextPage: String): RefactorWishlistResponse = try {
        api.getWishlistPage(nextPage)
    } catch (e: Throwable) {
        throw ApiExceptionMapper.toApiException(e, false)
    }
}
