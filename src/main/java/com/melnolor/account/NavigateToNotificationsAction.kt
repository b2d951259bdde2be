/*
 * Click action that forwards straight to navigateToNotifications, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToNotificationsAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToNotifications()
    }
}
