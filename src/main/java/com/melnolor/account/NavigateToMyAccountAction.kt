/*
 * Click action that calls navigateToMyAccount with a null argument and keeps no other state.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToMyAccountAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToMyAccount(null)
    }
}
