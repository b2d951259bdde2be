/*
 * Recompose callback that re-invokes BuildBuyAgainButton with the captured state, action and SKU,
 * passing the captured changed value with its low bit set (e.g. 2 becomes 3) through v_2.f0;
 * invoke's own changed is ignored.
 */
package com.melnolor.orderhistory.list

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

internal class BuyAgainButtonRecomposeLambda(
    private val buttonState: BuyAgainButtonState,
    private val buyAgain: (String) -> Unit,
    private val productSku: String,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(
        content: Composer,
        changed: Int,
    ) = OrderLineItemRecyclerAdapterKt.BuildBuyAgainButton(
        buttonState,
        buyAgain,
        productSku,
        content,
        androidx.compose.foundation.text.v_2.f0(this.changed or 0b1),
    )
}
