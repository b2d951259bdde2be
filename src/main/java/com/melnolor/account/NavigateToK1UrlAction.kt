/*
 * Click action that parses the K1 account url from uiState with toHttpUrl, which throws on an
 * invalid URL, and navigates there.
 */
package com.melnolor.account

import com.melnolor.NavigationManager
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class NavigateToK1UrlAction(
    private val uiState: AccountUiState,
    private val navigationManager: NavigationManager,
) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToUrl(uiState.k1Info.account.url.toHttpUrl())
    }
}
