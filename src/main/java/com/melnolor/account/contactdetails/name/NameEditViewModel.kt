package com.melnolor.account.contactdetails.name

import androidx.lifecycle.V_2
import androidx.lifecycle.viewModelScope
import com.melnolor.account.contactdetails.CustomerDetails
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.common.utils.CommonMarker
import data.Repository
import kotlinx.coroutines.launch
import app.viewmodel.EventViewModel

class NameEditViewModel(
    val repository: Repository,
    private val commonUtils: CommonMarker,
    private val customerService: GetCustomerDetailsUseCase
) : EventViewModel() {

    /**
     * Stays null until the launched customerService call returns.
     */
    var customer: CustomerDetails? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var name: String

    val errorEvents = V_2<String>()
    val successEvents = V_2<String>()

    init {
        initialiseCustomer()
    }

    private fun initialiseCustomer() {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            customer = customerService()
        }
    }
}
