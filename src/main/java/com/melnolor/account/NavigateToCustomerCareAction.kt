package com.melnolor.account

import com.melnolor.NavigationManager
import com.melnolor.ext.toMelnolorHttpUrl

internal class NavigateToCustomerCareAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        // The relative path is turned into a full store URL before it is handed to navigateToRelativeUrl.
        navigationManager.navigateToRelativeUrl("/account/dashboard/customer-care/".toMelnolorHttpUrl())
    }
}
