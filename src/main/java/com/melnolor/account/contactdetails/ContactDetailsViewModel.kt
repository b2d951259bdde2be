package com.melnolor.account.contactdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapter.CompositeThunk
import org.koin.mp.KoinPlatform
import customer.CustomerSource
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import app.viewmodel.EventViewModel

class ContactDetailsViewModel : EventViewModel, KoinComponent {

    val customerSource: CustomerSource

    val getCustomerDetailsUseCase: GetCustomerDetailsUseCase

    val lazyDependency: Lazy<*>

    val customerLiveData: MutableLiveData<Any?>

    val updatedCustomerLiveData: MutableLiveData<Any?>

    val fieldsLiveData: MutableLiveData<Any?>

    val statusLiveData: MutableLiveData<Any?>

    /**
     * Every field is assigned before the load is launched, so neither sees
     * an unset property. The launch is cancelled when viewModelScope is cleared.
     */
    constructor(customerSource: CustomerSource, getCustomerDetailsUseCase: GetCustomerDetailsUseCase) : super() {
        this.customerSource = customerSource
        this.getCustomerDetailsUseCase = getCustomerDetailsUseCase
        // CompositeThunk runs on the first access of the value, not here.
        this.lazyDependency = lazy(CompositeThunk(this, 5))
        this.customerLiveData = MutableLiveData()
        this.updatedCustomerLiveData = MutableLiveData()
        this.fieldsLiveData = MutableLiveData()
        this.statusLiveData = MutableLiveData()
        // Loads the customer once the view model is created, and again each time the app's customer changes (an edit)
        viewModelScope.launch {
            customerSource.customer.collect {
                customerLiveData.value = getCustomerDetailsUseCase.getDetails()
                publish()
            }
        }
    }

    private val details: CustomerDetails?
        get() = customerLiveData.value as CustomerDetails?

    val name: MutableLiveData<String> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val phone: MutableLiveData<String> = MutableLiveData()
    val avatar: MutableLiveData<String> = MutableLiveData()

    val overlayLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData(true)

    /** Publishes the loaded customer's fields; the loader hides once the load has returned. */
    private fun publish() {
        name.value = details?.name
        email.value = details?.email
        phone.value = details?.phone
        avatar.value = details?.avatar
        overlayLoaderVisibility.value = false
    }

    fun navigateToEmailEditScreen() = sendEvent(ContactDetailsEvent.NavigateToEmailScreen)

    fun navigateToNameEditScreen() = sendEvent(ContactDetailsEvent.NavigateToNameScreen)

    fun navigateToPhoneEditScreen() = sendEvent(ContactDetailsEvent.NavigateToPhoneScreen)

    override fun getKoin(): Koin {
        return KoinPlatform.getKoin()
    }
}
