/*
 * Wraps one of several no-argument actions behind a single Function0, chosen by kind and run
 * against a target cast to the type that kind expects. Each invoke performs the action for that
 * kind and returns its result as Any?, so callers must know the kind to use the result. A target
 * whose type doesn't match its kind fails the cast with a ClassCastException.
 */
package com.melnolor.orderhistory.list

import androidx.compose.foundation.lazy.LazyListState
import com.melnolor.list.product.newVarargsList
import com.melnolor.products.productdetail.buybox.BuyBoxFragment
import com.melnolor.products.productdetail.shippingdetail.ShippingDetailDialogFragment
import com.melnolor.products.productdetail.variants.VariantSwitcherDialog
import com.melnolor.products.reviews.ProductReviewsFragment
import com.melnolor.views.MelnolorButton
import com.norvotec.refactormodel.RestDeliveryZone
import compat.BundleUtils
import parameters.ModuleParams

// kind selects which of the shared lambda bodies runs against target
internal class ClickActionFunction(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val uiState = target as ListUiState
                uiState.onClick.invoke()
                Unit
            }
            1 -> {
                val fragment = target as BuyBoxFragment
                newVarargsList(fragment.args.value.product)
            }
            2 -> {
                val fragment = target as ShippingDetailDialogFragment
                val arguments = fragment.arguments
                // When the fragment has no arguments bundle, null is passed instead of reading the
                // "product" entry.
                newVarargsList(
                    if (arguments != null) BundleUtils.getParcelableCompat(arguments, "product", RestDeliveryZone::class.java) else null
                )
            }
            3 -> {
                val listState = target as LazyListState
                // An empty visible list defaults to index 0, so the result is false; e.g. a first
                // visible index of 3 gives true.
                val item = listState.layoutInfo.visibleItemsInfo.firstOrNull()
                (item?.index ?: 0) > 0
            }
            4 -> {
                val fragment = target as VariantSwitcherDialog
                fragment.dismiss()
                Unit
            }
            5 -> {
                val fragment = target as ProductReviewsFragment
                val values = arrayOf<Any?>(fragment.args.value.product)
                ModuleParams(2, values.toMutableList())
            }
            else -> {
                // Any kind outside 0 to 5 lands here and treats target as a MelnolorButton.
                val view = target as MelnolorButton
                view.performClick()
                Unit
            }
        }
    }
}
