/*
 * Click action that forwards straight to navigateToDeliveryAddresses, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToDeliveryAddressesAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToDeliveryAddresses()
    }
}
