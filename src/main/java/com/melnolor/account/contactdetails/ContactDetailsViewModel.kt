package com.melnolor.account.contactdetails

import androidx.lifecycle.V_2
import androidx.lifecycle.viewModelScope
import app.adapter.CompositeThunk
import com.melnolor.list.product.getKoinApplication
import customer.CustomerSource
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class ContactDetailsViewModel : EventViewModel, KoinComponent {

    val customerSource: CustomerSource

    val getCustomerDetailsUseCase: GetCustomerDetailsUseCase

    val lazyDependency: Lazy<*>

    val customerLiveData: V_2<Any?>

    val updatedCustomerLiveData: V_2<Any?>

    val fieldsLiveData: V_2<Any?>

    val statusLiveData: V_2<Any?>

    /**
     * Every field is assigned before initialise() and before the load is launched, so neither sees
     * an unset property. The launch is cancelled when viewModelScope is cleared.
     */
    constructor(customerSource: CustomerSource, getCustomerDetailsUseCase: GetCustomerDetailsUseCase) : super() {
        this.customerSource = customerSource
        this.getCustomerDetailsUseCase = getCustomerDetailsUseCase
        // CompositeThunk runs on the first access of the value, not here.
        this.lazyDependency = lazy(CompositeThunk(this, 5))
        this.customerLiveData = V_2()
        this.updatedCustomerLiveData = V_2()
        this.fieldsLiveData = V_2()
        this.statusLiveData = V_2()
        initialise()
        // Loads the customer once the view model is created
        viewModelScope.launch(block = ContactDetailsViewModel2(this, null))
    }

    override fun getKoin(): Koin {
        return getKoinApplication()
    }
}
