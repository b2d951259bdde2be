package com.melnolor.account.affiliate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import kotlinx.coroutines.launch
import com.melnolor.common.utils.CommonMarker
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.api.ApiClient
import com.norvotec.responses.AffiliateShopInfo
import app.viewmodel.EventViewModel

/**
 * Holds shop info and shop membership for one product. Every repository failure becomes an Error
 * event instead of propagating.
 */
internal class PromoteThisItemBottomSheetViewModel(
    private val commonMarker: CommonMarker,
    val apiClient: ApiClient,
    private val repository: AffiliateRepository,
    val productInfo: AffiliatePromoteProductInfo
) : EventViewModel() {
    var shopInfo: AffiliateShopInfo? = null
        internal set
    val isLoading = mutableStateOf(false)
    val isProductInShop = mutableStateOf(false)
    /** Set once this sheet has added the product; the screen then confirms it. */
    var shouldShowConfirmation by mutableStateOf(false)
        private set

    /** The shop and whether the product is in it; the fragment starts this with the refresh shown. */
    fun loadData() {
        viewModelScope.launch {
            fetchAffiliateShopInfo()
            fetchAffiliateShopItems()
        }
    }

    suspend fun fetchAffiliateShopInfo() {
        try {
            shopInfo = repository.retrieveAffiliateShopInfo()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(R.string.affiliate_shop_error_generic)))
        }
    }

    suspend fun fetchAffiliateShopItems() {
        try {
            // Membership matches productInfo.id against each item's id. An empty item list means
            // the product is not in the shop.
            isProductInShop.value = repository.retrieveAffiliateShopItems().items.any { productInfo.id == it.id }
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(R.string.affiliate_shop_error_generic)))
        }
        // Loading, adding and removing all end here, so the refresh overlay goes.
        refreshing.value = false
    }

    suspend fun addAffiliateShopItem() {
        try {
            repository.addAffiliateShopItem(productInfo.id.toString())
            shouldShowConfirmation = true
            // Items are re-read after the change, so isProductInShop reflects the repository
            // rather than the requested change.
            fetchAffiliateShopItems()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(R.string.affiliate_shop_error_generic)))
            refreshing.value = false
        }
    }

    suspend fun removeAffiliateShopItem() {
        try {
            repository.removeAffiliateShopItem(productInfo.id)
            fetchAffiliateShopItems()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(R.string.affiliate_shop_error_generic)))
            refreshing.value = false
        }
    }
}
