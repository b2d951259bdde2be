/*
 * Loads the help center's entry titles as soon as the view model is created and exposes them as
 * one read-only options value. Each fetch runs in the view model's coroutine scope, showing the
 * initial loader, then reading the contact support list from the repository. It either posts both
 * titles and shows content, or shows an error state.
 */
package com.melnolor.contactsupport.helpcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.base.BaseViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.contactsupport.ContactSupportRepository
import com.norvotec.refactormodel.RestContactSupportList
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HelpCenterEntryViewModel: BaseViewModel(), KoinComponent {
    private val resourceResolver by inject<ResourceResolver>()

    /**
     * Only this class writes to this value, and observers see it through the read-only property
     * below.
     */
    private val mutableSupportEntryOptions = MutableLiveData<HelpCenterEntryOptions>()
    val supportEntryOptions: LiveData<HelpCenterEntryOptions>
        get() = mutableSupportEntryOptions

    init {
        fetchSupportEntryItems()
    }

    /**
     * Public so it can be called again; each call launches its own coroutine.
     */
    fun fetchSupportEntryItems() {
        viewModelScope.launch {
            showInitialLoader()

            try {
                val supportModels = ContactSupportRepository.fetchContactSupportList()
                // The first entry with a matching visibility wins, so with two BeforeDelivery
                // entries only the first title is used; no match yields null.
                val preDeliveryScreenTitle = supportModels.firstOrNull {
                    it.visibility == RestContactSupportList.Visibility.BeforeDelivery
                }?.title
                val postDeliveryScreenTitle = supportModels.firstOrNull {
                    it.visibility == RestContactSupportList.Visibility.AfterDelivery
                }?.title

                // Both titles must be non-blank; otherwise nothing is posted and the general error
                // is shown in place of the initial loader.
                if(preDeliveryScreenTitle.isNullOrBlank() || postDeliveryScreenTitle.isNullOrBlank()) {
                    showErrorState(resourceResolver.getString(R.string.general_error), true)
                    return@launch
                }

                // postValue can be called from any thread, and the value reaches observers on the
                // main thread.
                mutableSupportEntryOptions.postValue(HelpCenterEntryOptions(
                    beforeArrivalText = preDeliveryScreenTitle,
                    afterArrivalText = postDeliveryScreenTitle
                ))

                showContent()
            } catch (apiException: ApiException) {
                Errors.recordApiException(apiException)
                showErrorState(apiException.displayText(resourceResolver), true)
            }
        }
    }

}
