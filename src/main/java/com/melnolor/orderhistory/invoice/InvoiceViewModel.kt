/*
 * Keeps the invoice screen's inputs and exposes live data for its items, title, loading state and
 * error state. As soon as it is constructed, it starts generating the invoice list in the view
 * model's coroutine scope and raises the loading flag while that runs.
 */
package com.melnolor.orderhistory.invoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melnolor.list.product.getKoinApplication
import com.melnolor.orderhistory.OrderHistoryRepository
import com.norvotec.api.ApiClient
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem

import kotlinx.coroutines.launch

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import app.viewmodel.EventViewModel

class InvoiceViewModel(
    val customer: RefactorCustomer,
    val orderHistory: RefactorOrderHistory,
    val orderHistoryItem: RefactorOrderHistoryItem?,
    private val invoiceInteractor: InvoiceTemplateGenerator,
    private val orderHistorySellerInvoiceIntegration: OrderHistoryRepository,
) : EventViewModel(), KoinComponent {

    /**
     * This is resolved from Koin on first access, using the container that getKoin below supplies.
     */
    private val apiClient: ApiClient by lazy { get() }

    private val mutableItems = MutableLiveData<List<Any>>()
    val items: LiveData<List<Any>> = mutableItems

    private val mutableTitle = MutableLiveData<String>()
    val title: LiveData<String> = mutableTitle

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    private val mutableError = MutableLiveData(false)
    val error: LiveData<Boolean> = mutableError

    init {
        onInit()
        initialize()
    }

    private fun initialize() {
        viewModelScope.launch {
            // The values are set directly, which relies on viewModelScope dispatching on the main
            // thread.
            mutableIsLoading.value = true
            mutableItems.value = invoiceInteractor.generateInvoiceList(customer, orderHistory, orderHistoryItem)
            mutableIsLoading.value = false
        }
    }

    /**
     * This supplies the container used by the lazy get call above.
     */
    override fun getKoin(): Koin = getKoinApplication()
}
