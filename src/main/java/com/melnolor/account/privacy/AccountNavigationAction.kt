package com.melnolor.account.privacy

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager

/** Action type 0 opens the account deletion deep link; any other type returns to the home tab. */
class AccountNavigationAction(
    private val navigationManager: ComposeViewOwner,
    private val actionType: Int,
) : () -> Unit {
    /**
     * The owner passed in must be a NavigationManager in both branches, or the cast throws
     * ClassCastException.
     */
    override fun invoke() {
        when (actionType) {
            0 ->
                (navigationManager as NavigationManager).handleDeepLink(
                    "melnolor://account/account_deletion",
                )

            else ->
                (navigationManager as NavigationManager).navigateToHomeTab()
        }
    }
}
