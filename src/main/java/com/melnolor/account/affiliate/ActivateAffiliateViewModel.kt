/*
 * Holds the affiliate activation screen's state and turns one activate request into a single
 * event. The init block builds the title and subtitle from the revenue rate. activate runs only
 * while the terms box is checked. It shows a loader, fetches the customer in viewModelScope,
 * restores the content, and posts GoToShop, VerifyEmail or Error depending on the customer's
 * authentication and email state.
 */
package com.melnolor.account.affiliate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnolor.R
import com.melnolor.common.base.BaseEventViewModel
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.managers.CustomerManager
import kotlinx.coroutines.launch

class ActivateAffiliateViewModel(
    val resourceResolver: ResourceResolver,
    private val customerManager: CustomerManager,
    affiliateRevenuePercentRate: Double = 0.05
) : BaseEventViewModel<ActivateAffiliateEvent>() {

    val title: String
    val subtitle: String
    val termsConditionsChecked = MutableLiveData(false)

    init {
        // The fraction becomes a whole percent by truncation: the default 0.05 gives 5 in both
        // strings.
        val rate = (affiliateRevenuePercentRate * 100).toInt()
        title = resourceResolver.getString(R.string.activate_affiliate_program_title, rate)
        subtitle = resourceResolver.getString(R.string.activate_affiliate_program_subtitle, rate)
    }

    fun activate() {
        // A null value counts as unchecked, so only an explicit true goes on.
        if (termsConditionsChecked.value != true) return

        showOverlayLoader()
        viewModelScope.launch {
            try {
                // The loader is hidden as soon as the fetch returns, before the branch below picks
                // an event.
                val customer = customerManager.fetchCustomer().also {
                    showContent()
                }

                // An authenticated customer with no email, or one with an empty email, falls to
                // the error branch.
                if (customer.authenticated && !customer.email.isNullOrEmpty()) {
                    if (customer.emailVerified) {
                        // If customer logged in and verified email
                        postEvent(ActivateAffiliateEvent.GoToShop(customer))
                    } else {
                        // If customer logged in and NOT verified email
                        postEvent(ActivateAffiliateEvent.VerifyEmail(customer.email!!))
                    }
                } else {
                    showContent()
                    val errorMessage = resourceResolver.getString(R.string.general_error)
                    postEvent(ActivateAffiliateEvent.Error(errorMessage))
                    // Besides the event shown to the user, the failure is recorded with the
                    // customer's email in the message.
                    Errors._recordError(
                        java.lang.IllegalStateException(
                            "Customer (${customer.email}) not authenticated in flow: activate affiliate shop"
                        )
                    )
                }
            } catch (apiException: ApiException) {
                // Only ApiException is caught here; other exceptions from fetchCustomer are not
                // handled in this block.
                showContent()
                val errorMessage = resourceResolver.getString(R.string.general_error)
                postEvent(ActivateAffiliateEvent.Error(errorMessage))
                Errors.recordApiException(apiException)
            }
        }
    }
}
