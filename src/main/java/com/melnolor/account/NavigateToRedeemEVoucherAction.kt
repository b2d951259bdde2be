/*
 * Click action that forwards straight to navigateToRedeemEVoucher, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToRedeemEVoucherAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToRedeemEVoucher()
    }
}
