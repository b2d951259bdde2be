/*
 * Click action that forwards straight to navigateToK1Account, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToK1AccountAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToK1Account()
    }
}
