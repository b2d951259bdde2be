package com.melnolor.account.affiliate

import androidx.compose.runtime.mutableStateOf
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

    suspend fun fetchAffiliateShopInfo() {
        try {
            shopInfo = repository.retrieveAffiliateShopInfo()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(2132017564)))
        }
    }

    suspend fun fetchAffiliateShopItems() {
        try {
            // Membership matches productInfo.id against each item's id. An empty item list means
            // the product is not in the shop.
            isProductInShop.value = repository.retrieveAffiliateShopItems().items.any { productInfo.id == it.id }
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(2132017564)))
        }
    }

    suspend fun addAffiliateShopItem() {
        try {
            repository.addAffiliateShopItem(productInfo.id.toString())
            // Items are re-read after the change, so isProductInShop reflects the repository
            // rather than the requested change.
            fetchAffiliateShopItems()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(2132017564)))
        }
    }

    suspend fun removeAffiliateShopItem() {
        try {
            repository.removeAffiliateShopItem(productInfo.id)
            fetchAffiliateShopItems()
        }
        catch (e: Exception) {
            sendEvent(PromoteThisItemBottomSheetEvent.Error((commonMarker as ResourceStringProvider).getString(2132017564)))
        }
    }
}
