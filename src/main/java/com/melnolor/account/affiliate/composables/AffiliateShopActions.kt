/*
 * Runs one affiliate shop action against the view model, picked by the integer selector fixed at
 * construction. Each invoke reads the view model's selection, product list and state at call time,
 * so one instance acts on whatever they hold when it runs.
 */
package com.melnolor.account.affiliate.composables

import com.melnolor.account.affiliate.AffiliateOptionBase
import com.melnolor.account.affiliate.AffiliateShare
import com.melnolor.account.affiliate.AffiliateShopViewModel

/** Dispatches affiliate shop actions to the view model, chosen by [selector]. */
internal class AffiliateShopActions(
    private val viewModel: AffiliateShopViewModel,
    private val selector: Int,
) : () -> Unit {

    override fun invoke() {
        when (selector) {
            0 -> viewModel.fetchAffiliateShop()
            1 -> viewModel.selectedProducts.clear()
            2 -> viewModel.fetchAffiliateShop()
            3 -> {
                // Only the first selected index is shared, and nothing is sent if the selection is
                // empty, the index is out of range or the state has no username.
                val index = viewModel.selectedProducts.firstOrNull() ?: return
                val product = viewModel.shopProducts.getOrNull(index) ?: return
                val username = viewModel.stateLiveData.value?.username ?: return
                val shareLink = "${product.buildBuyUrl(viewModel.apiClient)}" +
                    "?ref_influencer=$username&ref_source=shop"
                viewModel.sendEvent(AffiliateShare(shareLink))
            }
            4 -> {
                val selectedProducts = viewModel.selectedProducts.mapNotNull { index ->
                    viewModel.shopProducts.getOrNull(index)
                }
                viewModel.deleteProducts(selectedProducts)
            }
            5 -> viewModel.sendEvent(AffiliateOptionBase.ALTERNATE)
            else -> viewModel.sendEvent(AffiliateOptionBase.INSTANCE)
        }
    }
}
