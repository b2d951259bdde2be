/*
 * Maps an integer action code to one deferred step on a product detail fragment, so one class can
 * serve as several no-argument lambdas. Code 0 builds Koin parameters from the fragment's
 * navigation arguments, 1 shares the product, 2 opens the promote sheet, 3 refreshes the view
 * model, and any other code navigates to the home tab. Only code 0 returns data; the others return
 * Unit.
 */
package com.melnolor.products.productdetail

import android.os.Bundle
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import com.melnolor.account.affiliate.PromoteThisItemBottomSheetFragment
import org.koin.core.parameter.parametersOf
import com.norvotec.refactormodel.RefactorProduct
import reporting.ErrorReporter

class ProductDetailFunction0(
    val fragment: ProductDetailFragment,
    val action: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val host = fragment
        return when (action) {
            0 -> parametersOf(host.navArgs.params)
            1 -> {
                host.shareProduct()
                Unit
            }
            // return@run below leaves only this run block, so invoke still returns Unit. A null
            // product skips the block with no report, while a product without an id is reported
            // and no sheet is shown.
            2 -> run {
                val product: RefactorProduct? = host.product
                if (product != null) {
                    val integer = product.id
                    // A product without an id cannot be promoted. A missing url, image or title
                    // falls back to an empty string instead.
                    val productToPromote = if (integer != null) AffiliatePromoteProductInfo(
                        id = integer,
                        url = product.url ?: "",
                        imageUrl = product.imageUrl ?: "",
                        title = product.title ?: ""
                    ) else null
                    if (productToPromote == null) {
                        ErrorReporter.getInstance()
                            .recordException(IllegalStateException("Product ${product.title} is un-promotable"))
                        return@run
                    }
                    // The product reaches the sheet under the "product" argument key, and the
                    // sheet is shown with the "promote_this_item" tag. requireActivity throws if
                    // the fragment is not attached to an activity.
                    PromoteThisItemBottomSheetFragment().apply {
                        arguments = Bundle().apply { putParcelable("product", productToPromote) }
                    }
                        .show(host.requireActivity().supportFragmentManager, "promote_this_item")
                }
            }
            3 -> {
                host.productViewModel.refresh()
                Unit
            }
            else -> {
                host.getNavigationManager().navigateToHomeTab()
                Unit
            }
        }
    }
}
