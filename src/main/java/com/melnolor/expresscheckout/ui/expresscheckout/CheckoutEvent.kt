/*
 * Events for the checkout screen: show a user state, show an error and finish, or show loading
 * text.
 */
package com.melnolor.expresscheckout.ui.expresscheckout

sealed class CheckoutEvent {
    data class ShowUi(val state: UserState) : CheckoutEvent()

    data class ShowErrorAndFinish(val message: String) : CheckoutEvent()

    data class ShowLoading(val message: String) : CheckoutEvent()
}
