package com.melnolor.account.privacy

import com.melnolor.ComposeViewOwner
import com.melnolor.NavigationManager

/** Action type 0 opens the account deletion deep link; any other type returns to the home tab. */
class AccountNavigationAction(
    private val navigationManager: ComposeViewOwner,
    private val actionType: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 ->
                navigationManager.handleDeepLink(
                    "melnolor://account/account_deletion",
                )

            else ->
                navigationManager.navigateToHomeTab()
        }
    }
}
