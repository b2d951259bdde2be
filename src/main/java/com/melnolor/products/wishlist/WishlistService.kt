/*
 * Loads the signed-in customer's wishlist, either the first page or a later page, and records as
 * an analytics user property whether the loaded page holds any products.
 */
package com.melnolor.products.wishlist

import com.melnolor.common.errors.toApiException
import com.melnolor.common.errors.getOrThrow
import com.norvotec.analytics.firebase.FirebaseUserProperty
import com.norvotec.api.ApiClient
import com.norvotec.managers.CustomerManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.isAuthenticated
import com.norvotec.refactorresponse.RefactorWishlistResponse

class WishlistService {
    // Returns null when the customer is not signed in.
    suspend fun fetchWishlist(next: String? = null): RefactorWishlistResponse? {
        return if (CustomerManager.getCustomer().getOrThrow().isAuthenticated()) {
            try {
                // A null cursor requests the first page; any other value is passed on as the
                // cursor for the next page.
                if (next == null) {
                    ApiClient.INSTANCE.apiService.wishlist()
                } else {
                    ApiClient.INSTANCE.apiService.nextWishlist(next)
                }
            } catch (throwable: Throwable) {
                // Any request failure is rethrown after conversion by toApiException.
                throw throwable.toApiException()
            }.also {
                // Both null and empty products report false, and each page fetched overwrites the
                // property.
                MelnolorAnalyticsManager.melnolorAnalytics
                    .setFirebaseUserProperty(FirebaseUserProperty.HasWishlisted(it.products.isNullOrEmpty().not()))
            }
        } else {
            null
        }
    }
}
