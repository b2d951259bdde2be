package com.melnolor.account.affiliate

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.EventViewModel
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorProduct
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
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

    fun fetchAffiliateShop() {
        viewModelScope.launch {
            // Replaces the whole state. shopProducts and selectedProducts are not updated from it.
            val info = repository.retrieveAffiliateShopInfo()
            stateLiveData.value = AffiliateShopState(info.username, info.description, repository.retrieveAffiliateShopItems().items)
        }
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
