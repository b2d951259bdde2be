/*
 * View model that exposes the privacy menu labels from remote config and the customer's login
 * state, each wrapped in a new StateFlow. Both values are snapshots taken when the getter or call
 * runs, and nothing emits to those flows afterward.
 */
package com.melnolor.account.privacy

import androidx.lifecycle.ViewModel

import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.config.FirebaseRemoteConfigStringKey
import com.norvotec.managers.CustomerManager

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PrivacyViewModel(
    private val customerManager: CustomerManager,
    private val configRepo: FirebaseConfigRepository
) : ViewModel() {
    val labels: StateFlow<PrivacyLabels>
        get() = MutableStateFlow(buildLabels())

    fun isLoggedIn(): StateFlow<Boolean> = MutableStateFlow(customerManager.customerHasLogin())

    /**
     * Constructor order matters: the privacy policy string comes first and the account deletion
     * string second.
     */
    private fun buildLabels(): PrivacyLabels {
        return PrivacyLabels(
            configRepo.getString(FirebaseRemoteConfigStringKey.ACCOUNT_MENU_ITEM_PRIVACY_POLICY),
            configRepo.getString(FirebaseRemoteConfigStringKey.ACCOUNT_MENU_ITEM_DELETE_ACCOUNT)
        )
    }
}
