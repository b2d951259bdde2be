/*
 * Backs three promote-sheet buttons, chosen by kind. Kind 0 either sends the user to the shop when
 * the product is already in it, or shows the refresh and adds the product. Kind 1 shows the
 * refresh and removes the product. Any other kind sends a CopyLink event with a referral link.
 */
package com.melnolor.account.affiliate

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class PromoteViewModelAction(
    private val viewModel: PromoteThisItemBottomSheetViewModel,
    private val kind: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                if (viewModel.isProductInShop.value) {
                    viewModel.sendEvent(AffiliateDefaultDestination.INSTANCE)
                }
                else {
                    // The refresh starts before the coroutine launches; fetchAffiliateShopItems,
                    // or the failure path in addAffiliateShopItem, clears it again.
                    viewModel.startRefreshing()
                    viewModel.viewModelScope.launch {
                        viewModel.addAffiliateShopItem()
                    }
                }
            }
            1 -> {
                viewModel.startRefreshing()
                viewModel.viewModelScope.launch {
                    viewModel.removeAffiliateShopItem()
                }
            }
            else -> {
                // With no shop info loaded, for instance after a failed fetch, the copy does
                // nothing.
                val username = viewModel.shopInfo?.username ?: return
                // The link is baseURL + product url + ?ref_influencer=username&ref_source=direct;
                // e.g. url /p/1 and username shop1 give
                // <baseURL>/p/1?ref_influencer=shop1&ref_source=direct.
                viewModel.sendEvent(
                    CopyLink(
                        StringBuilder().append(viewModel.apiClient.baseURL).append(viewModel.productInfo.url).append("?ref_influencer=")
                            .append(username).append("&ref_source=direct").toString()
                    )
                )
            }
        }
    }
}
