/*
 * Click action that forwards straight to navigateToOrderHistory, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToOrderHistoryAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToOrderHistory()
    }
}
