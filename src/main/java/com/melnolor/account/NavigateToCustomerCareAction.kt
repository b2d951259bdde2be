package com.melnolor.account

import com.melnolor.NavigationManager
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class NavigateToCustomerCareAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        // The path is given as relative and handed to navigateToRelativeUrl.
        navigationManager.navigateToRelativeUrl("/account/dashboard/customer-care/".toHttpUrl())
    }
}
