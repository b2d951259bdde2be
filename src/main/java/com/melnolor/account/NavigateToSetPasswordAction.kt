/*
 * Click action that forwards straight to navigateToSetPassword, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToSetPasswordAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToSetPassword()
    }
}
