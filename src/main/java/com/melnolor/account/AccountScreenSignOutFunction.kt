package com.melnolor.account

/**
 * Signs the customer out through the [AccountViewModel].
 */
internal class AccountScreenSignOutFunction(
    private val viewModel: AccountViewModel
) : () -> Unit {

    /**
     * Adapts signOut to the () -> Unit callback that AccountContent takes.
     */
    override fun invoke() {
        viewModel.signOut()
    }
}
