/*
 * Captures every argument of BuyBoxShippingView and replays that call on invoke. n is ignored, and
 * changed has its lowest bit set before it is passed.
 */
package com.melnolor.products.productdetail.buybox

import androidx.compose.foundation.text.v_2
import androidx.compose.runtime.j_2
import com.melnolor.products.productdetail.price.ShippingState

internal class BuyBoxShippingViewContent(
    private val onSupplierClick: (String) -> Unit,
    private val isProductPhysical: Boolean,
    private val state: ShippingState,
    private val isFastDispatch: Boolean,
    private val shippingLabel: String,
    private val shippingTime: String,
    private val changed: Int
) : qb.n_2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, n: Int) {
        // Arguments go through in the order they are declared, with the composer and the adjusted
        // changed value last; onSupplierClick is the only callback here.
        BuyBoxShippingView(
            onSupplierClick,
            isProductPhysical,
            state,
            isFastDispatch,
            shippingLabel,
            shippingTime,
            composer,
            v_2.f0(changed or 1)
        )
    }
}
