/*
 * Loads the customer's subscription and changes its renewal settings, publishing the outcome in
 * melnolorFirstDetails and driving the loader, content and error states of the base view model.
 * The load uses the initial loader and, on failure, the error state. The renewal actions use the
 * overlay loader and, on failure, restore the content and post a one-off Error event. Each method
 * catches only ApiException.
 */
package com.melnolor.account.koganfirst

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MelnolorFirstViewModel : BaseEventViewModel<MelnolorFirstEvent>(), KoinComponent {

    /**
     * Injected by Koin on first use; turns an ApiException into the text shown in the error state
     * or in an Error event.
     */
    val resourceResolver: ResourceResolver by inject()

    private val mutableMelnolorFirstDetails = MutableLiveData<MelnolorFirstDetails>()
    val melnolorFirstDetails: LiveData<MelnolorFirstDetails> = mutableMelnolorFirstDetails

    init {
        // Loading begins as soon as the view model is created, so the screen does not trigger the
        // first fetch.
        fetchMelnolorFirstSubDetails()
    }

    fun fetchMelnolorFirstSubDetails() {
        viewModelScope.launch {
            try {
                showInitialLoader()
                mutableMelnolorFirstDetails.value =
                    MelnolorFirstDetails.ActiveSubscription(CustomerManager.suspendFetchClubSubscription())
                showContent()
            } catch (e: ApiException) {
                // A missing subscription means the customer only holds the credit card
                if (e is ApiException.PageNotFoundException) {
                    // This case is shown as content rather than as an error, and it is not
                    // recorded.
                    mutableMelnolorFirstDetails.value =
                        MelnolorFirstDetails.MelnolorCreditCardCustomer
                    showContent()
                } else {
                    // Any other API failure replaces the screen with the error state, and the
                    // screen's retry calls this method again.
                    showErrorState(e.displayText(resourceResolver))
                    Errors.recordApiException(e)
                }
            }
        }
    }

    /**
     * Uses the overlay loader so the content stays visible. On failure the content is restored and
     * a one-off Error event is posted instead of the error state. melnolorFirstDetails is not updated
     * here; only the customer is refetched.
     */
    fun toggleRenewalReminder(remind: Boolean) {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                CustomerManager.remindSubscriptionRenewal(remind)
                // The customer refetch is inside the try, so if it fails an Error event is posted
                // even though the reminder change already succeeded.
                CustomerManager.fetchCustomer()
                showContent()
            } catch (e: ApiException) {
                showContent()
                Errors.recordApiException(e)
                postEvent(
                    MelnolorFirstEvent.Error(e.displayText(resourceResolver))
                )
            }
        }
    }

    fun cancelClubRenewal() {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                // The details are set only after the call returns, so on failure they keep their
                // previous value while the content is restored.
                mutableMelnolorFirstDetails.value =
                    MelnolorFirstDetails.ActiveSubscription(CustomerManager.cancelClubRenewal())
                CustomerManager.fetchCustomerAsync()
                showContent()
            } catch (e: ApiException) {
                showContent()
                Errors.recordApiException(e)
                postEvent(
                    MelnolorFirstEvent.Error(e.displayText(resourceResolver))
                )
            }
        }
    }

    fun enableClubRenewal() {
        viewModelScope.launch {
            try {
                showOverlayLoader()
                mutableMelnolorFirstDetails.value =
                    MelnolorFirstDetails.ActiveSubscription(CustomerManager.enableClubRenewal())
                CustomerManager.fetchCustomerAsync()
                showContent()
            } catch (e: ApiException) {
                showContent()
                Errors.recordApiException(e)
                postEvent(
                    MelnolorFirstEvent.Error(e.displayText(resourceResolver))
                )
            }
        }
    }
}
