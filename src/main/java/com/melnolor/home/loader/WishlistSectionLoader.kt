/*
 * Loads wishlist products for Default or SignedIn customers and returns an empty list for guests
 * without calling the service.
 */
package com.melnolor.home.loader

import com.melnolor.customer.CustomerSignInState
import com.norvotec.managers.CustomerManagerImpl
import com.norvotec.refactormodel.RefactorProduct

internal suspend fun FirebaseHomeSectionLoader.fetchWishlistSection() =
    when ((customerSource as CustomerManagerImpl).getSignInState()) {
        CustomerSignInState.Default,
        CustomerSignInState.SignedIn -> homePageService.fetchWishlistProducts()
        CustomerSignInState.Guest -> emptyList<RefactorProduct>()
    }
