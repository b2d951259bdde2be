/*
 * Click action that forwards straight to navigateToActivateAffiliate, holding no state besides the
 * manager.
 */
package com.melnolor.account

import com.melnolor.NavigationManager

internal class NavigateToActivateAffiliateAction(private val navigationManager: NavigationManager) : () -> Unit {
    override fun invoke() {
        navigationManager.navigateToActivateAffiliate()
    }
}
