/*
 * Click action that forwards straight to navigateToRedeemGiftCard, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToRedeemGiftCardAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToRedeemGiftCard()
    }
}
