/*
 * Click action that calls setNotificationOn with the negation of uiState.state.value, read when
 * the click happens.
 */
package com.melnolor.account

internal class NotificationItemClickAction(
    private val setNotificationOn: (Boolean) -> Unit,
    private val uiState: AccountUiState,
) : () -> Unit {
    override fun invoke() {
        setNotificationOn(!uiState.state.value)
    }
}
