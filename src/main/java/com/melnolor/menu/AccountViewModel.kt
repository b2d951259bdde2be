/*
 * Holds account state for the screen. customer exposes the customer manager's state flow, and
 * construction can optionally refresh it. signOut and switchFeature run their work in
 * viewModelScope, so it is cancelled when the view model is cleared. API failures from fetching or
 * logging out are caught and recorded rather than thrown.
 */
package com.melnolor.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.data.local.prefs.FeatureFlag
import com.norvotec.analytics.firebase.FirebaseEvent
import com.norvotec.analytics.google.GoogleAnalyticsManager
import com.norvotec.managers.CustomerManager
import com.norvotec.managers.MelnolorAnalyticsManager
import com.norvotec.refactormodel.RefactorCustomer

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AccountViewModel(
    private val customerManager: CustomerManager,
    private val needsRefreshCustomer: Boolean,
    private val appPreferences: AppPreferences,
) : ViewModel(), KoinComponent {

    val customer: StateFlow<RefactorCustomer?>
        get() = customerManager.customerState

    /**
     * Resolved lazily from Koin on first use, which here is only when a logout error needs display
     * text.
     */
    val resourceResolver: ResourceResolver by lazy { get() }

    init {
        // This runs only at construction, so the refresh happens at most once per view model
        // instance.
        if (needsRefreshCustomer) refreshCustomerData()
    }

    private fun refreshCustomerData() {
        viewModelScope.launch {
            try {
                customerManager.fetchCustomerAsync()
            } catch (error: ApiException) {
                // A fetch failure is recorded but not shown to the user.
                Errors.recordApiException(error)
            }
        }
    }

    fun signOut() {
        // Both analytics events are sent before logout starts, so they fire even if logout fails.
        GoogleAnalyticsManager.getInstance().trackEvent("Accounts", "Log Out", "Main Activity")
        MelnolorAnalyticsManager.melnolorAnalytics.logFirebaseEvent(FirebaseEvent.LogOut)
        viewModelScope.launch {
            try {
                customerManager.logout()
            } catch (error: ApiException) {
                val text = error.displayText(resourceResolver)
                Errors.showAndRecordApiException(error, text)
            }
        }
    }

    fun switchFeature(featureFlag: FeatureFlag, isChecked: Boolean) {
        viewModelScope.launch {
            appPreferences.setFeatureFlagValue(featureFlag.key, isChecked)
        }
    }
}
