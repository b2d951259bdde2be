package com.melnolor.account.affiliate

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.errors.ApiException
import com.melnolor.common.utils.ResourceResolver
import app.viewmodel.EventViewModel
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class AffiliateShopViewModel(
    private val repository: AffiliateRepository,
    private val apiClient: ApiClient
) : EventViewModel(), KoinComponent {

    private val context: Context by inject()

    val stateLiveData: MutableLiveData<AffiliateShopState> = MutableLiveData()
    /**
     * Same object as stateLiveData, exposed under a second name.
     */
    val state: MutableLiveData<AffiliateShopState> = stateLiveData

    var shopProducts = mutableStateListOf<RefactorProduct>()

    val selectedProducts = mutableStateListOf<RefactorProduct>()

    /** Loading, loaded and error flags of the shop screen; only one of them is true at a time. */
    val isLoading = MutableLiveData(false)
    val isLoaded = MutableLiveData(false)
    val isError = MutableLiveData(false)

    fun fetchAffiliateShop() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                // Replaces the whole state; shopProducts (the list the screen shows and reorders) follows it.
                val info = repository.retrieveAffiliateShopInfo()
                stateLiveData.value = AffiliateShopState(info.username, info.description, repository.retrieveAffiliateShopItems().items)
                shopProducts.clear()
                shopProducts.addAll(stateLiveData.value!!.shopItems)
                isError.value = false
                isLoaded.value = true
            } catch (e: ApiException) {
                errorMessage.value = e.displayText(get<ResourceResolver>())
                isLoaded.value = false
                isError.value = true
            } finally {
                isLoading.value = false
            }
        }
    }

    fun viewProduct(product: RefactorProduct) {
        sendEvent(AffiliateShopEvent.ViewProduct(product))
    }

    /** Tapping a product while selecting adds it to the selection, or takes it out again. */
    fun toggleSelected(product: RefactorProduct) {
        if (!selectedProducts.remove(product)) selectedProducts.add(product)
    }

    /**
     * Shares the buy link of the one selected product, tagged with the shop's username. Nothing is
     * sent without a selection or before the shop has loaded.
     */
    fun shareSelectedProduct() {
        val product = selectedProducts.firstOrNull() ?: return
        val username = stateLiveData.value?.username ?: return
        sendEvent(AffiliateShopEvent.Share("${product.buildBuyUrl(apiClient)}&ref_influencer=$username&ref_source=shop"))
    }

    /** Removes the products from the shop, clears the selection and reloads the shop. */
    fun deleteProducts(products: List<RefactorProduct>) {
        val ids = products.mapNotNull { it.id?.toString() }
        selectedProducts.clear()
        viewModelScope.launch {
            ids.forEach { repository.removeAffiliateShopItem(it.toInt()) }
            fetchAffiliateShop()
        }
    }

    fun editDetails() {
        sendEvent(AffiliateShopEvent.EditDetails)
    }

    fun viewStatistics() {
        sendEvent(AffiliateShopEvent.ViewStatistics)
    }

    fun handleClickedDeleteProducts(productsIds: ArrayList<String>) {
        viewModelScope.launch {
            productsIds.forEach { repository.removeAffiliateShopItem(it.toInt()) }
        }
    }

    fun handleFinishedReorder(order: ArrayList<String>) {
        // With no state yet the comparison below never matches, so the order is always sent.
        val currentState = state.value
        // Nothing to save when the order is unchanged
        if (order == currentState?.shopItems?.map { it.id.toString() }) {
            return
        }

        // Copied so the repository gets a list separate from the caller's.
        val withDecreasingOrder = order.toMutableList()

        viewModelScope.launch {
            // Each item is moved after the one before it, so the shop ends in the given order.
            withDecreasingOrder.zipWithNext { before, item -> repository.moveProductAfter(item.toInt(), before.toInt()) }
        }
    }
}
