package com.melnolor.account

/**
 * Switches the notifications on or off through the [AccountViewModel].
 */
internal class AccountScreenToggleNotificationFunction(
    private val viewModel: AccountViewModel
) : (Boolean) -> Unit {

    /**
     * Forwards the new switch value unchanged.
     */
    override fun invoke(enabled: Boolean) {
        viewModel.toggleNotification(enabled)
    }
}
