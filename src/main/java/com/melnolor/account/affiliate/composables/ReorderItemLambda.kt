package com.melnolor.account.affiliate.composables

import com.melnolor.account.affiliate.AffiliateShopViewModel
import org.burnoutcrew.reorderable.ItemPosition

// Callback bound to a captured value; target 0 moves a shop product.
internal class ReorderItemLambda(
    private val receiver: Any,
    private val target: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(from: Any?, to: Any?) {
        when (this.target) {
            0 -> {
                val fromPosition = from as ItemPosition
                val toPosition = to as ItemPosition
                val viewModel = receiver as AffiliateShopViewModel
                // Remove then insert at the target index. For example, moving index 1 to 3 in
                // [a,b,c,d,e] gives [a,c,d,b,e], so b ends at index 3 and the size is unchanged.
                // The selection holds the products themselves, so a moved product keeps it.
                val product = viewModel.shopProducts.removeAt(fromPosition.index)
                viewModel.shopProducts.add(toPosition.index, product)
            }
            else -> {
                // No item is captured for this row callback.
                throw NullPointerException()
            }
        }
    }

}
