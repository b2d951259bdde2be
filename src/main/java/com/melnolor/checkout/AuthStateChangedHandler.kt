/*
 * Forwards each auth-state change to the checkout model as a SimpleInputEvent.AuthStateChanged
 * input event.
 */
package com.melnolor.checkout

internal class AuthStateChangedHandler(private val model: CheckoutViewModel) : suspend (authState: Boolean) -> Unit {
    override suspend fun invoke(authState: Boolean) {
        model.inputEvents.emit(CheckoutViewModel.SimpleInputEvent.AuthStateChanged)
    }
}
