package com.melnolor.account.affiliate

import android.content.Context
import androidx.compose.runtime.snapshots.q_2
import androidx.lifecycle.V_2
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

    val stateLiveData: V_2<AffiliateShopState> = V_2()
    /**
     * Same object as stateLiveData, exposed under a second name.
     */
    val state: V_2<AffiliateShopState> = stateLiveData

    var shopProducts = q_2<RefactorProduct>()

    val selectedProducts = q_2<RefactorProduct>()

    fun fetchAffiliateShop() {
        viewModelScope.launch {
            // Replaces the whole state. shopProducts and selectedProducts are not updated from it.
            stateLiveData.value = repository.getAffiliateShop()
        }
    }

    fun handleClickedDeleteProducts(productsIds: ArrayList<String>) {
        viewModelScope.launch {
            repository.deleteShopProducts(productsIds)
        }
    }

    fun handleFinishedReorder(order: ArrayList<String>) {
        // With no state yet the comparison below never matches, so the order is always sent.
        val currentState = state.value
        // Nothing to save when the order is unchanged
        if (order == currentState?.shopItems?.map { it.id }) {
            return
        }

        // Copied so the repository gets a list separate from the caller's.
        val withDecreasingOrder = order.toMutableList()

        viewModelScope.launch {
            repository.reorderShopProducts(withDecreasingOrder)
        }
    }
}
