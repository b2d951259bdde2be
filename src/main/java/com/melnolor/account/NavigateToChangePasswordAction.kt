/*
 * Click action that forwards straight to navigateToChangePassword, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToChangePasswordAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToChangePassword()
    }
}
