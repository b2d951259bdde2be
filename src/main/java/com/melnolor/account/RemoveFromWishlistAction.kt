/*
 * Click action that reads removeFromWishlistResult when run: on success it navigates to the
 * result's url, otherwise it navigates back.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class RemoveFromWishlistAction(private val navigationManager: NavigationManager, private val uiState: AccountUiState) : () -> Unit {
    override fun invoke() {
        val url = uiState.removeFromWishlistResult; if (url.success) {
        navigationManager.navigateToUrl(url.url)
    } else navigationManager.navigateBack()
    }
}
