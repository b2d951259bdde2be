/*
 * Handles taps tied to an index. Kinds 0 and 1 request a new quantity for a cart item, derived
 * from index. Any other kind forwards a banner and its index to a click callback.
 */
package com.melnolor.cart

import com.norvotec.refactormodel.RefactorCartItem
import com.norvotec.refactormodel.RestTextBanner

internal class CartIndexLambda(
    private val target: Any,
    private val item: Any,
    private val index: Int,
    private val kind: Int,
) : Function0<Unit> {
    public override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as CartViewModel
                val item = item as RefactorCartItem
                val index = index
                // Requests index plus one, so index 2 requests 3. A null sku is sent as an empty
                // string.
                val newQty = index + 1
                viewModel.cartManager.requestCartItemQuantity(item.sku.orEmpty(), newQty)
                return
            }
            1 -> {
                val viewModel = target as CartViewModel
                val item = item as RefactorCartItem
                val index = index
                // Requests index minus one, floored at zero: index 3 requests 2, and index 0
                // requests 0.
                val newQty = (index - 1).coerceAtLeast(minimumValue = 0)
                viewModel.cartManager.requestCartItemQuantity(item.sku.orEmpty(), newQty)
                return
            }
            else -> {
                // Here target must be the two-argument banner callback.
                val onBannerClicked = target as Function2<RestTextBanner, Int, Unit>
                val banner = item as RestTextBanner
                val index = index
                onBannerClicked.invoke(banner, index)
                return
            }
        }
    }
}
