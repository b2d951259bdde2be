/*
 * Click action that appends tcs-landing/ directly to the current ServerConfig base URL, read on
 * each click, so that base URL must end with a slash.
 */
package com.melnolor.account

import com.melnolor.NavigationManager
import com.melnolor.orderhistory.cancel.method.ServerConfig
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class NavigateToTermsAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToUrl("${ServerConfig.current().baseUrl}tcs-landing/".toHttpUrl())
    }
}
