/*
 * Builds the badge state from a loading state: the count is the cart's item count, or 0 when data,
 * cart or items is null, and the flag passes through unchanged.
 */
package com.norvotec.managers

import com.melnolor.CartData
import com.melnolor.loading.LoadingState

internal class CartBadgeStateBlock : suspend (Boolean, LoadingState<*>) -> CartBadgeState {

    override suspend fun invoke(displayCount: Boolean, state: LoadingState<*>): CartBadgeState {
        val itemCount = (state.data as CartData?)?.cart?.items?.size ?: 0

        return CartBadgeState(
            cartCount = itemCount,
            showBadge = displayCount
        )
    }
}
